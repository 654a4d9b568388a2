/*
 * Receives analytics events as a category and an action string.
 */
package andrei.brusentcov.common.android.data.analytics;

public interface IAnalyticsTracker
{
	void TrackEvent(String category, String action);
}
