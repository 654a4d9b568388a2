/*
 * Applies answer scores to a shared UserProgress and derives a rank from its point total.
 */
package andrei.brusentcov.lnguagepazzle.logic;

import andrei.brusentcov.lnguagepazzle.data.UserProgress;

public class UserProgressManager {

	int currentPoints = 0;
	final UserProgress userProgress;
	
	public UserProgressManager(UserProgress progress) {
		this.userProgress = progress;
	}

	public int GetCurrentPoints()
	{
		return currentPoints;
	}
	public int getPoints()
	{
		return userProgress.Poits;
	}
	public int getProgress(){
		return userProgress.Progress;
	}
	
	public int getRankForUserPoints()
	{
		// Fewer than 2000 points gives rank 1, more than 6000 gives rank 3, and anything from 2000
		// to 6000 gives rank 2.
		return userProgress.Poits < 2000 ? 1 : userProgress.Poits > 6000 ? 3 : 2;
	}
	public void UpdatePoints(boolean isRight,int rank,int percent, int seriesLength)
	{
		// For example, rank 2, percent 60 and a streak of 3 give 2*(60/25+1)*(3+1) = 24 points. A
		// wrong answer would instead subtract 240, with the total clamped at zero.
		currentPoints = CalculatePoints(rank, percent, seriesLength);
		if (!isRight)
			currentPoints = -10 * currentPoints;
		userProgress.Poits += currentPoints;		
		if (userProgress.Poits < 0)
			userProgress.Poits = 0;
	}
	
	public void UpdateProgress(int progress) {
		this.userProgress.Progress = progress;
		}
	
	private int CalculatePoints(int rank, int percent, int seriesLength) {
		return rank * (percent / 25+1) * (seriesLength+1);
	}
}
