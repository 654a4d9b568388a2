package andrei.brusentcov.common.android.activities;

import andrei.brusentcov.common.android.analytics.R;
import andrei.brusentcov.common.android.data.DataClassBase;
import andrei.brusentcov.common.android.data.Storage;
import andrei.brusentcov.common.android.data.analytics.AnalyticsTrackerHolder;
import andrei.brusentcov.common.android.data.analytics.IAnalyticsTracker;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's screens: its stored data, whose play time runs while the screen is shown and
 * which is saved on pause, its analytics tracker and a loading overlay.
 */
public abstract class MyActivity<Data extends DataClassBase> extends Activity
{
	public final AnalyticsTrackerHolder analyticsTrackerHolder = new AnalyticsTrackerHolder();
	protected final Handler h = new Handler(Looper.getMainLooper());
	protected Storage<Data> storage;

	public abstract String GetDataPrefsName();

	public abstract Class<Data> GetDataType();

	public abstract IAnalyticsTracker GetAnalyticsTracker();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		analyticsTrackerHolder.Set(GetAnalyticsTracker());
		// Storage exists only from here on, so subclasses must not use it before super.onCreate.
		storage = new Storage<Data>(this, GetDataPrefsName(), GetDataType());
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Another screen may have saved the data meanwhile.
		storage.LoadData();
		// The reload comes first, so the tracker that runs is the one later saved; tracking runs
		// only while the screen is in front.
		storage.GetData().getTimeTracker().StartTracking();
		// The overlay a button showed before leaving goes once the screen is back.
		HideLoading();
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		// Stopped before saving, so the saved total includes this visit.
		storage.GetData().getTimeTracker().StopTracking();
		storage.SaveData();
	}

	public void ShowLoading()
	{
		View loading = findViewById(R.id.flLoading);
		if (loading == null)
		{
			// The overlay is added once, over the whole content, and reused after that.
			loading = getLayoutInflater().inflate(R.layout.loading, null);
			addContentView(loading, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		loading.setVisibility(View.VISIBLE);
	}

	public void HideLoading()
	{
		View loading = findViewById(R.id.flLoading);
		if (loading != null)
			loading.setVisibility(View.GONE);
	}

	/**
	 * The root of the screen's layout, which the ad footer joins.
	 */
	public ViewGroup GetRootView()
	{
		// Child 0 of the content frame is the layout set by setContentView; views added later come
		// after it.
		return (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
	}
}
