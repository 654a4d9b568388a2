/*
 * Runs once at application start. It installs named analytics trackers for the link, apps-gallery,
 * menu, game and tutorial screens, installs an ad provider, and marks the build as non-pro, all
 * through static holders and fields, before handing over to the base onCreate.
 */
package andrei.brusentcov.lnguagepazzle.en;

import andrei.brusentcov.common.android.activities.AppsGalleryActivity;
import andrei.brusentcov.common.android.activities.LinkActivity;
import andrei.brusentcov.common.android.admob.AdmobProvider;
import andrei.brusentcov.common.android.analytics.Tracker;
import andrei.brusentcov.common.android.data.Env;
import andrei.brusentcov.lnguagepazzle.GameActivity;
import andrei.brusentcov.lnguagepazzle.MenuActivity;
import andrei.brusentcov.lnguagepazzle.TutorialActivity;

import android.app.Application;

public class ApplcationWithAnalytics extends Application
{
	@Override
	public void onCreate()
	{
		LinkActivity.analyticsTrackerHolder.Set(new Tracker("Link"));
		AppsGalleryActivity.analyticsTrackerHolder.Set(new Tracker("AppsGallery"));
		Env.admobProviderHolder.Set(new AdmobProvider());

		MenuActivity.AnalyticsTracker = new Tracker("Menu");
		GameActivity.AnalyticsTracker = new Tracker("Game");
		TutorialActivity.AnalyticsTracker = new Tracker("Tutorial");

		Env.IsProversion = false;

		super.onCreate();
	}
}
