/*
 * Process-wide settings: the shared ad provider holder and the pro-build flag.
 */
package andrei.brusentcov.common.android.data;

import andrei.brusentcov.common.android.data.admob.AdmobProviderHolder;

public class Env
{
	public static final AdmobProviderHolder admobProviderHolder = new AdmobProviderHolder();
	public static boolean IsProversion;
}
