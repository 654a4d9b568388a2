/*
 * Builds the list from the gallery apps in resources, English-first, with one row per app showing
 * icon, name and short description. A row tries the app's store links in order, and the row's
 * video button tries the video links. The video button shows only when the app has a video. An
 * event goes to the shared static tracker only when a link actually opens, so a tap that opens
 * nothing leaves no trace.
 */
package andrei.brusentcov.common.android.activities;

import andrei.brusentcov.common.android.LinksHelpers;
import andrei.brusentcov.common.android.analytics.R;
import andrei.brusentcov.common.android.data.AppInGaleryData;
import andrei.brusentcov.common.android.data.analytics.AnalyticsTrackerHolder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Lists the other apps; a row opens the app's store page, its video button the app's video.
 */
public class AppsGalleryActivity extends Activity
{
	/**
	 * Static, so one holder serves every instance of this screen; until a tracker is set into it,
	 * TrackEvent does nothing.
	 */
	public static final AnalyticsTrackerHolder analyticsTrackerHolder = new AnalyticsTrackerHolder();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apps_gallery);

		final AppInGaleryData[] apps = AppInGaleryData.GetAppsEnglishFirst(getResources());

		((ListView) findViewById(R.id.listViewApps)).setAdapter(
				new ArrayAdapter<AppInGaleryData>(this, R.layout.app_info_raw_layout, apps)
				{
					@Override
					public View getView(int position, View convertView, ViewGroup parent)
					{
						// Reuses a recycled row when the list offers one and inflates a new one
						// otherwise, so every field and listener below must be set afresh, or a
						// recycled row would keep the previous app's.
						final View row = convertView != null ? convertView
								: getLayoutInflater().inflate(R.layout.app_info_raw_layout, parent, false);
						final AppInGaleryData app = getItem(position);

						((ImageView) row.findViewById(R.id.imgIcon)).setImageDrawable(app.Icon);
						((TextView) row.findViewById(R.id.txtAppName)).setText(app.Name);
						((TextView) row.findViewById(R.id.txtDescription)).setText(app.ShortDescription);

						row.setOnClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								// OpenFirstLink returns false when no link could be started, and
								// then nothing is tracked.
								if (LinkActivity.OpenFirstLink(LinksHelpers.getAppLinks(app.PackageName), v.getContext()))
									analyticsTrackerHolder.TrackEvent("App", app.PackageName);
							}
						});

						final View btnYouTube = row.findViewById(R.id.btnYouTube);
						// Set both ways because a recycled row may carry another app's visibility.
						btnYouTube.setVisibility(app.HasVideo() ? View.VISIBLE : View.GONE);
						btnYouTube.setOnClickListener(new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								if (LinkActivity.OpenFirstLink(LinksHelpers.getYouTubeLinks(app.VideoId), v.getContext()))
									analyticsTrackerHolder.TrackEvent("YouTube", app.VideoId);
							}
						});
						return row;
					}
				});
	}
}
