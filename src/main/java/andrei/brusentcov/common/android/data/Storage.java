/*
 * Lazily loads one object of a given class from preferences, keyed by the class name, and saves it
 * back. GetData loads on first use. When nothing is stored, a no-argument instance is created, and
 * failing that, IllegalStateException is thrown.
 */
package andrei.brusentcov.common.android.data;

import andrei.brusentcov.common.android.AndroidStorageProvider;

import android.app.Activity;

public class Storage<Data>
{
	private final AndroidStorageProvider androidStorageProvider;
	private final Class<Data> dataType;
	private Data data;

	public Storage(Activity activity, String appPreferencesName, Class<Data> dataType)
	{
		androidStorageProvider = new AndroidStorageProvider(activity, appPreferencesName);
		this.dataType = dataType;
	}

	public void LoadData()
	{
		data = loadData();
	}

	public Data GetData()
	{
		if (data == null)
			LoadData();

		return data;
	}

	private Data loadData()
	{
		Data result = androidStorageProvider.get(dataType.getName(), dataType);

		// nothing stored yet: fall back to a fresh instance
		if (result == null)
		{
			try
			{
				result = dataType.newInstance();
			}
			catch (Exception e)
			{
			}
		}

		if (result == null)
			throw new IllegalStateException();

		return result;
	}

	public void SaveData()
	{
		// This needs data to be loaded first, since a null data throws NullPointerException when
		// getClass is called.
		androidStorageProvider.put(data.getClass().getName(), data);
	}
}
