/*
 * Word card that tallies right and wrong answers; it counts as complete above 80 percent with at
 * least three right.
 */
package andrei.brusentcov.lnguagepazzle.data;

public class CardInfo
{
	public String Word;
	public String Translation;
	public int Rank;
	public int Right, Wrong;
	
	public boolean isComplete()
	{
		return getPercent() > 80 && Right > 2;
	}
	
	public int TotalAttempts()
	{
		return Wrong + Right;
	}
	
	public int getPercent()
	{
		final int total = TotalAttempts();
		return total == 0 ? 0 : (Right * 100) / total;
	}

	
}
