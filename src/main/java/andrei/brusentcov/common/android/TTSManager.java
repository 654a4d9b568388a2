/*
 * Readiness arrives asynchronously: the engine calls onInit, which sets the two flags that
 * IsInitialised and IsEnabled read, and Dispose clears the first and shuts the engine down.
 */
package andrei.brusentcov.common.android;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks text in one language through Android's TextToSpeech.
 */
public class TTSManager implements TextToSpeech.OnInitListener
{
	private final Locale locale;
	private final TextToSpeech tts;
	private boolean initialised;
	private boolean enabled;

	public TTSManager(Context context, Locale locale)
	{
		this.locale = locale;
		tts = new TextToSpeech(context, this);
	}

	@Override
	public void onInit(int status)
	{
		initialised = status == TextToSpeech.SUCCESS;
		// Language support is asked only once the engine has started; LANG_AVAILABLE or higher
		// means the locale can be spoken.
		if (initialised)
			enabled = tts.setLanguage(locale) >= TextToSpeech.LANG_AVAILABLE;
	}

	public boolean IsEnabled()
	{
		return enabled;
	}

	public boolean IsInitialised()
	{
		return initialised;
	}

	public void SayIt(String text)
	{
		// QUEUE_FLUSH drops anything still being spoken, and the text doubles as the utterance id.
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
	}

	public void Dispose()
	{
		initialised = false;
		tts.shutdown();
	}
}
