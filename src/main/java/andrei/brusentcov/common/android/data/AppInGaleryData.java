/*
 * Builds the apps listed in a gallery from parallel resource arrays of icons, names, descriptions,
 * package names and video ids, one entry per name. GetAppsEnglishFirst returns them in resource
 * order. GetAppsGamesFirst returns the same entries reordered. Each entry is a plain holder of
 * public fields.
 */
package andrei.brusentcov.common.android.data;

import andrei.brusentcov.common.android.analytics.R;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class AppInGaleryData
{
	public Drawable Icon;
	public String Name;
	public String ShortDescription;
	
	public String PackageName;
	public String VideoId;
	
	public boolean HasVideo()
	{
		// A null VideoId and an empty one both count as having no video.
		return VideoId != null && VideoId.length() > 0;
	}
	
	public static AppInGaleryData[] GetAppsEnglishFirst(Resources resources)
	{
		return GetApps(resources);
	}
	
	/**
	 * Needs at least 9 apps. For example, with 12 entries the result is apps[4..8], then
	 * apps[0..3], then apps[9..11]. With fewer than 9 entries this throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static AppInGaleryData[] GetAppsGamesFirst(Resources resources)
	{
		AppInGaleryData[] apps = GetApps(resources);
		
		AppInGaleryData[] result = new AppInGaleryData[apps.length];
		
		int i = 0;
		for(i =0 ; i< 5; i++)
		{
			result[i] = apps[i + 4];
		}
		
		for(i = 5; i < 9; i++)
		{
			result[i] = apps[i - 5];
		}
		
		for(i = 9; i < result.length; i++)
		{
			result[i] = apps[i];
		}
		
		return result;
	}
	
	private static AppInGaleryData[] GetApps(Resources r)
	{
		ArrayList<AppInGaleryData> result = new ArrayList<AppInGaleryData>();
		
		
		final TypedArray appsIcons = r.obtainTypedArray(R.array.apps_icons);
		final String[] appNames = r.getStringArray(R.array.apps_names);
		final String[] appsDescriptions = r.getStringArray(R.array.apps_descriptions);
		final String[] appsPackages = r.getStringArray(R.array.apps_packages_names);
		final String[] appsVideoIds = r.getStringArray(R.array.apps_video_ids);
		
		// The name array sets the count, so each string array must have at least as many entries
		// as there are names, or the indexing throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < appNames.length; i++)
		{
			AppInGaleryData data = new AppInGaleryData();
			data.Icon = appsIcons.getDrawable(i);
			data.Name = appNames[i];
			data.PackageName = appsPackages[i];
			data.ShortDescription = appsDescriptions[i];
			data.VideoId = appsVideoIds[i];
			
			result.add(data);
		}
		
		// Recycling happens only after every icon has been read, because a TypedArray must not be
		// used once it is recycled.
		appsIcons.recycle();
		
		// Passing a zero-length array lets toArray allocate a result of exactly the list's size.
		return result.toArray(new AppInGaleryData[0]);
	}
	

}
