/*
 * Tells tablets from phones by the screen-size bits of the configuration, and locks phones to
 * portrait.
 */
package andrei.brusentcov.common.android;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

public class PhoneHelper
{
	public static boolean isTablet(Context context)
	{
		// The mask keeps only the size class, so large and extra-large screens count as tablets.
		return (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static void DisallowLandscapeForPhones(Activity activity)
	{
		if (!isTablet(activity))
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
}
