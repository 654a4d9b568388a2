package andrei.brusentcov.common.android.data;

/**
 * Base of the stored data: the play time is stored with it.
 */
public class DataClassBase
{
	/**
	 * New data starts with a fresh tracker; loading stored JSON fills it from the stored value.
	 */
	private TimeTracker timeTracker = new TimeTracker();

	public TimeTracker getTimeTracker()
	{
		return timeTracker;
	}
}
