/*
 * Builds the card list from app resources on the first request and keeps it, so every later
 * getCards call returns the same list instance.
 */
package andrei.brusentcov.lnguagepazzle.data;

import andrei.brusentcov.lnguagepazzle.R;

import android.app.Activity;
import android.content.res.Resources;

import java.util.ArrayList;

public class CardsHolder
{
	private ArrayList<CardInfo> cards;

	public CardsHolder(){}

	public ArrayList<CardInfo> getCards(Activity activity)
	{
		// The activity is only used on this first call; later calls ignore it.
		if(cards == null)
		{
			cards = GetInitialCards(activity);
		}

		return cards;
	}

	private ArrayList<CardInfo> GetInitialCards(Activity activity)
	{
	    final Resources appRes = activity.getResources();
        final String[] words = appRes.getStringArray(R.array.words);
        final String[] wordsTranslation = appRes.getStringArray(R.array.words_translation);
        final int[] ranks = appRes.getIntArray(R.array.ranks);

        // Words and ranks must pair up by index; a length mismatch throws with no message.
        if(words.length != ranks.length)
        {
            throw new IllegalStateException();
        }

        final ArrayList<CardInfo> result = new ArrayList<>(words.length);

        for (int i=0; i<words.length; ++i)
        {
            final CardInfo card = new CardInfo();
            card.Word = words[i];
            card.Rank = ranks[i];
            card.Translation = wordsTranslation[i];

            result.add(card);
        }

        return result;
	}
}
