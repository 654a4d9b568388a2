/*
 * Robolectric tests drive the word puzzle screen through its views. The screen has a picture of a
 * word, ten letter buttons, up to ten slots, and overlays for right and wrong answers. Helpers
 * identify images by the drawable resource each was created from, so the picture's resource entry
 * name is the word and a letter button is matched against the alphabet's black letter image. Every
 * click idles the main looper so posted work runs before the asserts. The tests cover scoring by
 * rank, attempts, clearing, skipping, the translation countdown on non-English phones, speech,
 * volume keys and state read back after recreation.
 */
package andrei.brusentcov.lnguagepazzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import andrei.brusentcov.lnguagepazzle.localisation.EnglishAlphabet;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private final EnglishAlphabet alphabet = new EnglishAlphabet();
    /**
     * Not final: the recreation test swaps in a new controller and screen.
     */
    private ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class);
    private GameActivity game = controller.setup().get();

    private int ResId(int imageViewId) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so pictures and
        // letters compare by id.
        return shadowOf(((ImageView) game.findViewById(imageViewId)).getDrawable()).getCreatedFromResId();
    }

    /** The word of the picture shown. */
    private String Word() {
        // Picture resources are named after their words, so the entry name is the word shown.
        return game.getResources().getResourceEntryName(ResId(R.id.imgPicture));
    }

    private String Text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private boolean Shown(int id) {
        return game.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void Click(int id) {
        game.findViewById(id).performClick();
        // Runs whatever the click posted to the main looper, such as the next round, before the
        // test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Tap scans the buttons in this order; the ids are used as the layout declares them.
     */
    private static final int[] LetterButtons = { R.id.ibtnLetter1, R.id.ibtnLetter2, R.id.ibtnLetter3,
            R.id.ibtnLetter4, R.id.ibtnLetter5, R.id.ibtnLetter6, R.id.ibtnLette7, R.id.ibtnLetter8,
            R.id.ibtnLetter9, R.id.ibtnLetter10 };

    private static final int[] Slots = { R.id.imgLetter1, R.id.imgLetter2, R.id.imgLetter3, R.id.imgLetter4,
            R.id.imgLetter5, R.id.imgLetter6, R.id.imgLetter7, R.id.imgLetter8, R.id.imgLetter9, R.id.imgLetter10 };

    /** Taps an enabled letter button that shows the letter. */
    private void Tap(char letter) {
        for (int id : LetterButtons) {
            // A used letter's button is disabled, so a repeated letter takes the next enabled
            // button that shows it.
            if (game.findViewById(id).isEnabled() && ResId(id) == alphabet.GetResBlack(letter)) {
                Click(id);
                return;
            }
        }
        throw new AssertionError("no button shows " + letter);
    }

    private void Spell(String word) {
        for (char c : word.toCharArray())
            Tap(c);
    }

    private int EnabledButtons() {
        int n = 0;
        for (int id : LetterButtons)
            if (game.findViewById(id).isEnabled())
                n++;
        return n;
    }

    private int Rank(String word) {
        // words and ranks are parallel arrays: the word's index in one gives its rank in the
        // other.
        int i = Arrays.asList(game.getResources().getStringArray(R.array.words)).indexOf(word);
        return game.getResources().getIntArray(R.array.ranks)[i];
    }

    @Test
    public void ARoundStartsWithTheWordsPictureLettersAndSlots() {
        String word = Word();
        assertEquals("0", Text(R.id.txtPointsValue));
        assertEquals("0%", Text(R.id.txtPercentValue));
        // The first round offers a rank-1 word.
        assertEquals(1, Rank(word));
        // All ten buttons start enabled and the word's letters are among them.
        assertEquals(10, EnabledButtons());
        int slots = 0;
        for (int id : Slots)
            if (Shown(id))
                slots++;
        assertEquals(word.length(), slots);
        for (char c : word.toCharArray())
            assertTrue(Arrays.stream(LetterButtons).anyMatch(id -> ResId(id) == alphabet.GetResBlack(c)));
    }

    @Test
    public void ARightWordEarnsPointsAndOkBringsTheNextWord() {
        String word = Word();
        Tap(word.charAt(0));
        // A placed letter shows in its white image in the first slot, and its button is disabled.
        assertEquals(alphabet.GetResWhite(word.charAt(0)), ResId(R.id.imgLetter1));
        assertEquals(9, EnabledButtons());

        Spell(word.substring(1));

        // Ten points per rank: a rank-1 word earns 10, shown as "+ 10 points".
        int points = 10 * Rank(word);
        assertTrue(Shown(R.id.llRightScreen));
        assertEquals("+ " + points + " points", Text(R.id.txtPositivePoints));
        assertEquals("" + points, Text(R.id.txtPointsValue));
        // Integer division, so 100 / 9 gives 11 and the expected text is "11%".
        assertEquals(100 / 9 + "%", Text(R.id.txtPercentValue));

        Click(R.id.btnOk);
        assertFalse(Shown(R.id.llRightScreen));
        assertNotEquals(word, Word());
    }

    @Test
    public void WrongWordsCostPointsUntilNoAttemptIsLeft() {
        String word = Word();
        // Reversal gives a wrong answer for any word that is not a palindrome.
        String backwards = new StringBuilder(word).reverse().toString();

        Spell(backwards);
        assertTrue(Shown(R.id.llWrongScreen));
        assertEquals("Attempts left: 1", Text(R.id.txtAttempsMessage));
        // The penalty is ten times the rank, yet the total from 0 still reads 0.
        assertEquals(-10 * Rank(word) + " points", Text(R.id.txtNegativePoints));
        assertEquals("0", Text(R.id.txtPointsValue));

        Click(R.id.btnOk);
        // With an attempt left, OK brings the same word back with every button enabled and the
        // slots emptied.
        assertEquals(word, Word());
        assertEquals(10, EnabledButtons());
        assertEquals(R.drawable.empty_pixel, ResId(R.id.imgLetter1));

        Spell(backwards);
        assertEquals("Attempts left: 0", Text(R.id.txtAttempsMessage));
        // After the last attempt, OK moves on to another word.
        Click(R.id.btnOk);
        assertNotEquals(word, Word());
    }

    @Test
    public void CleanEmptiesAPartlySpelledWord() {
        String word = Word();
        Tap(word.charAt(0));

        // flClean empties the slots and enables every button again, after which the word can be
        // spelled whole.
        Click(R.id.flClean);

        assertEquals(R.drawable.empty_pixel, ResId(R.id.imgLetter1));
        assertEquals(10, EnabledButtons());
        Spell(word);
        assertTrue(Shown(R.id.llRightScreen));
    }

    @Test
    public void ShowSkipsToTheNextWordAndStopCloses() {
        String word = Word();
        // Skipping earns nothing, so the total stays 0.
        Click(R.id.flShow);
        assertNotEquals(word, Word());
        assertEquals("0", Text(R.id.txtPointsValue));

        Click(R.id.flStop);
        assertTrue(game.isFinishing());
    }

    /**
     * Runs under a Russian configuration, so the phone counts as non-English.
     */
    @Test
    @Config(qualifiers = "ru")
    public void OnANonEnglishPhoneTheWordAndItsTranslationShowDuringACountdown() {
        String word = Word();
        Click(R.id.flShow);

        // Show swaps the play area for a panel with the word and the translation at the same index
        // of the parallel arrays.
        assertTrue(Shown(R.id.flRightWord));
        assertFalse(Shown(R.id.flUIPlace));
        assertEquals(word, Text(R.id.txtRightWord));
        String[] words = game.getResources().getStringArray(R.array.words);
        String[] translations = game.getResources().getStringArray(R.array.words_translation);
        assertEquals(translations[Arrays.asList(words).indexOf(word)], Text(R.id.txtWordTranslation));
        // The speak button stays hidden because no speech engine reported success here.
        assertFalse(Shown(R.id.btnSayIt));

        // Frames run from 4 down to 1, one per second, and the word stays until the last one has
        // passed.
        int[] frames = { R.drawable.film_countdown_4, R.drawable.film_countdown_3, R.drawable.film_countdown_2,
                R.drawable.film_countdown_1 };
        for (int frame : frames) {
            assertEquals(frame, ResId(R.id.imgFilmCountdown));
            assertEquals(word, Word());
            // Advances the looper clock one second so the next delayed frame runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertFalse(Shown(R.id.flRightWord));
        assertTrue(Shown(R.id.flUIPlace));
        assertNotEquals(word, Word());
    }

    @Test
    @Config(qualifiers = "ru")
    public void SaySpeaksTheWordOnceAlsoAfterAPause() throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, for the screen to create its engine.
        for (int i = 0; i < 500 && ShadowTextToSpeech.getLastTextToSpeechInstance() == null; i++)
            Thread.sleep(10);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Making English available and calling onInit with success lets the manager enable speech.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The pause and resume come before the check, so speaking must still work after a pause.
        controller.pause().resume();

        String word = Word();
        Click(R.id.flShow);
        assertTrue(Shown(R.id.btnSayIt));
        Click(R.id.btnSayIt);
        Click(R.id.btnSayIt);

        // Two clicks, yet exactly one spoken entry is expected.
        assertEquals(Arrays.asList(word), shadowOf(tts).getSpokenTextList());
    }

    @Test
    public void VolumeKeysChangeTheMusicVolume() {
        AudioManager audio = (AudioManager) game.getSystemService(Context.AUDIO_SERVICE);
        // Volume 3 leaves room to step one up and back.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);

        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Other keys are not consumed, so onKeyDown returns false.
        assertFalse(game.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void PointsAndCardResultsAreReadBackWhenTheScreenIsRecreated() {
        String word = Word();
        Spell(word);
        String points = Text(R.id.txtPointsValue);
        String progress = Text(R.id.txtPercentValue);
        // Ends this screen fully before a fresh one is built from a new controller.
        controller.pause().stop().destroy();

        controller = Robolectric.buildActivity(GameActivity.class);
        game = controller.setup().get();

        assertEquals(points, Text(R.id.txtPointsValue));
        assertEquals(progress, Text(R.id.txtPercentValue));
        // The recreated screen moves past the solved word.
        assertNotEquals(word, Word());
    }
}
