/*
 * Game-wide data that creates its card holder and user progress on first access and allows rating
 * once the inherited time tracker reports more than 20 minutes.
 */
package andrei.brusentcov.lnguagepazzle.data;

import andrei.brusentcov.common.android.data.DataClassBase;

public class GameInfo extends DataClassBase
{
	private CardsHolder cardsHolder;
	private UserProgress userProgress;

	public GameInfo(){}
	
	public CardsHolder getCardsHolder()
	{
		if(cardsHolder == null)
		{
			cardsHolder = new CardsHolder();
		}
		
		return cardsHolder;
	}
	
	public UserProgress getUserProgress()
	{
		if(userProgress == null)
		{
			userProgress = new UserProgress();
		}
		
		return userProgress;
	}

	public boolean CanRate()
	{
		return getTimeTracker().getMinutes() > 20;
	}
}
