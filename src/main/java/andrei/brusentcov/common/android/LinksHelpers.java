package andrei.brusentcov.common.android;

/**
 * Links to try in order: the app's own first, then the web page.
 */
public class LinksHelpers
{
	public static String[] getAppLinks(String appId)
	{
		// market: opens the store app; the https page follows for when no app handles it.
		return new String[] { "market://details?id=" + appId,
				"https://play.google.com/store/apps/details?id=" + appId };
	}

	public static String[] getYouTubeLinks(String videoId)
	{
		return new String[] { "vnd.youtube:" + videoId,
				"https://www.youtube.com/watch?v=" + videoId };
	}
}
