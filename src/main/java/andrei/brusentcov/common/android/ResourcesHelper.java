/*
 * Reads a string resource by id from the context's resources.
 */
package andrei.brusentcov.common.android;

import android.content.Context;

public class ResourcesHelper
{
	public static String GetStringResource(Context context, int id)
	{
		return context.getResources().getString(id);
	}
}
