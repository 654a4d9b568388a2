/*
 * StartActivity packs a link type and a URL array into intent extras, and onCreate reads them
 * back. It picks the header and message strings for that type and wires the single button. The
 * button tries the URLs in order, tracks a hit under the type's name and closes the screen either
 * way. OpenFirstLink is also used by the apps gallery.
 */
package andrei.brusentcov.common.android.activities;

import andrei.brusentcov.common.android.ActivityHelper;
import andrei.brusentcov.common.android.analytics.R;
import andrei.brusentcov.common.android.data.analytics.AnalyticsTrackerHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Asks to rate, buy or watch; its button opens the first of the given links that opens.
 */
public class LinkActivity extends Activity
{
	public static final AnalyticsTrackerHolder analyticsTrackerHolder = new AnalyticsTrackerHolder();

	/**
	 * Keys shared by StartActivity and onCreate; both sides must use the same names.
	 */
	private static final String LinkTypeExtra = "LinkType";
	private static final String UrlsExtra = "Urls";

	public static void StartActivity(Activity activity, LinkActivityData.LinkType linkType, String[] urls)
	{
		Intent intent = new Intent(activity, LinkActivity.class);
		intent.putExtra(LinkTypeExtra, linkType);
		intent.putExtra(UrlsExtra, urls);
		activity.startActivity(intent);
	}

	/**
	 * Tries the links in order; true once one opens.
	 */
	static boolean OpenFirstLink(String[] urls, Context context)
	{
		for (String url : urls)
		{
			// OpenLinkSafe returns null on success, so the first link that starts ends the loop;
			// from getAppLinks the store-app link is tried before the web page.
			if (ActivityHelper.OpenLinkSafe(url, context) == null)
				return true;
		}
		// Also the result for an empty array.
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_link);

		final LinkActivityData.LinkType linkType =
				(LinkActivityData.LinkType) getIntent().getSerializableExtra(LinkTypeExtra);
		final String[] urls = getIntent().getStringArrayExtra(UrlsExtra);

		// Rate is the default and stays for the Rate type; the switch overrides only for Buy and
		// YouTube.
		int header = R.string.rate;
		int text = R.string.rate_text;
		switch (linkType)
		{
			case Buy:
				header = R.string.buy;
				text = R.string.buy_text;
				break;
			case YouTube:
				header = R.string.youtube;
				text = R.string.youtube_text;
				break;
		}
		((TextView) findViewById(R.id.txtHeader)).setText(header);
		((TextView) findViewById(R.id.txtMessage)).setText(text);

		findViewById(R.id.btnAction).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (OpenFirstLink(urls, LinkActivity.this))
					analyticsTrackerHolder.TrackEvent("Link", linkType.name());
				// The screen closes whether or not a link opened.
				finish();
			}
		});
	}
}
