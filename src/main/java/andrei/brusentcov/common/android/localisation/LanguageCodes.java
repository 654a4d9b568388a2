package andrei.brusentcov.common.android.localisation;

import java.util.Locale;

public class LanguageCodes
{
	/**
	 * The device language as a two-letter code, such as "en".
	 */
	public static String GetPhoneLanguage()
	{
		// Reads the default locale on each call, so it follows a language change.
		return Locale.getDefault().getLanguage();
	}
}
