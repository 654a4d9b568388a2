package andrei.brusentcov.common.android.analytics;

import andrei.brusentcov.common.android.data.analytics.IAnalyticsTracker;

import android.util.Log;

/**
 * Stand-in for the analytics service's tracker, which is not rebuilt here: it writes each event
 * to the Android log under its screen name.
 */
public class Tracker implements IAnalyticsTracker
{
	private final String screen;

	public Tracker(String screen)
	{
		this.screen = screen;
	}

	@Override
	public void TrackEvent(String category, String action)
	{
		// Tag is the screen name; message is "category: action", e.g. "Button: Start".
		Log.i(screen, category + ": " + action);
	}
}
