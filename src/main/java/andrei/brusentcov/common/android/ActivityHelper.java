package andrei.brusentcov.common.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

public class ActivityHelper
{
	/**
	 * Starts the target activity from the given one, finishing the caller if asked; with post set,
	 * the start is posted through the handler, after what the caller shows now.
	 */
	public static void StartActivity(final Class<?> target, final Activity from,
			final boolean finishCaller, boolean post, Handler h)
	{
		Runnable start = new Runnable()
		{
			@Override
			public void run()
			{
				from.startActivity(new Intent(from, target));
				if (finishCaller)
					from.finish();
			}
		};

		// With post set, the start waits until the handler's looper runs it, so the caller's
		// current work finishes first.
		if (post)
			h.post(start);
		else
			start.run();
	}

	/**
	 * Opens the link with a view intent; returns what opening threw, or null.
	 */
	public static Throwable OpenLinkSafe(String link, Context context)
	{
		try
		{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
			// Starting an activity from a context that is not an Activity needs a new task, or
			// startActivity throws.
			if (!(context instanceof Activity))
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			return null;
		}
		catch (Throwable e)
		{
			return e;
		}
	}
}
