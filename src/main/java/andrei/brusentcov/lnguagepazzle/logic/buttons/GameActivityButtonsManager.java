/*
 * Binds the ten letter image buttons of the game activity, each tagged with a row and cell in two
 * rows of five, and sends their clicks to one listener. SetWord puts the word's letters and enough
 * random alphabet letters to fill every button onto the buttons in shuffled order. For example,
 * "CAT" gets seven random letters, and the ten letters are scattered over the buttons. The last
 * word set is kept for GetWord.
 */
package andrei.brusentcov.lnguagepazzle.logic.buttons;

import andrei.brusentcov.lnguagepazzle.GameActivity;
import andrei.brusentcov.lnguagepazzle.R;
import andrei.brusentcov.lnguagepazzle.localisation.EnglishAlphabet;

import android.view.View;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.Random;

public class GameActivityButtonsManager {
    private final ArrayList<LetterButton> buttons = new ArrayList<>(LetterButton.ButtonsNumber);
    private final GameActivity gameActivity;
    private final char[] englishAlphabet;
    private final Random rnd = new Random();
    private final EnglishAlphabet alphabet = new EnglishAlphabet();
    private final IOnLetterButtonClick OnClickListener;

    public GameActivityButtonsManager(GameActivity host, IOnLetterButtonClick listener) {
        gameActivity = host;
        OnClickListener = listener;
        englishAlphabet = EnglishAlphabet.All.toCharArray();
        InitButtons();
    }

    private static final String NoWord = "";
    private String currentWord = NoWord;

    public void SetWord(String word) {
        // A word longer than the ten buttons can't be laid out, so it is rejected before
        // currentWord changes.
        if (word.length() > LetterButton.ButtonsNumber)
            throw new IllegalStateException();
        currentWord = word;
        Character[] randomChars = RandomChars(word.toCharArray());
        for (int i = 0; i < randomChars.length; i++) {
            buttons.get(i).SetCharacter(randomChars[i], alphabet);
        }
    }

    // Pads the word's letters with random ones up to the button count and shuffles them.
    private Character[] RandomChars(char[] chars) {
        ArrayList<Character> initial = new ArrayList<>(LetterButton.ButtonsNumber);
        for (char c:chars) {
            initial.add(c);
        }
        for (int i = chars.length; i < LetterButton.ButtonsNumber; i++) {
            initial.add(englishAlphabet[rnd.nextInt(englishAlphabet.length)]);
        }
        ArrayList<Character> result = new ArrayList<>();
        // Each pass moves one randomly chosen remaining letter into result, and the final one is
        // appended after the loop. With ten entries this yields a random ordering of all ten.
        while (initial.size() != 1) {
            int index = rnd.nextInt(initial.size());
            result.add(initial.get(index));
            initial.remove(index);
        }
        result.add(initial.get(0));

        return result.toArray(new Character[0]);
    }

    public String GetWord() {
        return currentWord;
    }


    private LetterButton InitButton(int id, int row, int cell) {
        final ImageButton button = gameActivity.findViewById(id);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is found by comparing references with the views in buttons. This runs
                // only at click time, after InitButtons has filled the list.
                for (LetterButton btn : buttons) {
                    if (btn.Button == button)
                        OnClickListener.Action(btn);
                }
            }
        });
        return new LetterButton(button, row, cell);
    }

    /**
     * The order of the adds makes each list index equal that button's GetPosition. For example,
     * the seventh add at row 1, cell 1 lands at index 6, which is 1*5+1.
     */
    private void InitButtons() {
        buttons.add(InitButton(R.id.ibtnLetter1, 0, 0));
        buttons.add(InitButton(R.id.ibtnLetter2, 0, 1));
        buttons.add(InitButton(R.id.ibtnLetter3, 0, 2));
        buttons.add(InitButton(R.id.ibtnLetter4, 0, 3));
        buttons.add(InitButton(R.id.ibtnLetter5, 0, 4));

        buttons.add(InitButton(R.id.ibtnLetter6, 1, 0));
        buttons.add(InitButton(R.id.ibtnLette7, 1, 1));
        buttons.add(InitButton(R.id.ibtnLetter8, 1, 2));
        buttons.add(InitButton(R.id.ibtnLetter9, 1, 3));
        buttons.add(InitButton(R.id.ibtnLetter10, 1, 4));
    }

}
