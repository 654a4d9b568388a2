package andrei.brusentcov.common.android.data.analytics;

public class AnalyticsTrackerHolder implements IAnalyticsTracker
{
	/**
	 * Replaced by each Set; a null tracker turns tracking off again.
	 */
	IAnalyticsTracker tracker;

	public void Set(IAnalyticsTracker tracker)
	{
		this.tracker = tracker;
	}

	@Override
	public void TrackEvent(String category, String action)
	{
		// With no tracker set, tracking is a no-op.
		if (tracker != null)
		{
			tracker.TrackEvent(category, action);
		}
	}
}
