package andrei.brusentcov.common.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps objects as JSON in one SharedPreferences file, each under its key.
 */
public class AndroidStorageProvider
{
	private final SharedPreferences preferences;
	private final Gson gson = new Gson();

	public AndroidStorageProvider(Activity activity, String prefsName)
	{
		// MODE_PRIVATE keeps the file to this app; every provider built with the same name shares
		// one file.
		preferences = activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	}

	/**
	 * The object stored under the key, or null when nothing is stored.
	 */
	public <T> T get(String key, Class<T> type)
	{
		final String json = preferences.getString(key, null);
		return json == null ? null : gson.fromJson(json, type);
	}

	public void put(String key, Object value)
	{
		// commit writes at once on this thread; a null value is stored as the JSON text null,
		// which get reads back as null.
		preferences.edit().putString(key, gson.toJson(value)).commit();
	}
}
