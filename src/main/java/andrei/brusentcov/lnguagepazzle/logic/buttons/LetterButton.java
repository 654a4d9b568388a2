/*
 * Wraps one image button with its fixed row, cell and current letter. SetCharacter shows the
 * letter's black image and enables the button. Clear shows an empty image, disables the button and
 * sets the letter to a space.
 */
package andrei.brusentcov.lnguagepazzle.logic.buttons;

import andrei.brusentcov.lnguagepazzle.R;
import andrei.brusentcov.lnguagepazzle.localisation.EnglishAlphabet;

import android.widget.ImageButton;

public class LetterButton {
    public final ImageButton Button;
    public final int Row;
    public final int Cell;

    private Character currentCharacter;

    public LetterButton(ImageButton imgBtn, int row, int cell) {
        Button = imgBtn;
        Row = row;
        Cell = cell;
    }

    public void SetCharacter(Character ch, EnglishAlphabet alphabet) {
        currentCharacter = ch;
        Button.setImageResource(alphabet.GetResBlack(ch));
        Button.setEnabled(true);
    }

    public void Clear() {
        Button.setImageResource(R.drawable.empty_pixel);
        Button.setEnabled(false);
        currentCharacter=' ';
    }

    public Character getCharacter() {
        return currentCharacter;
    }

    // Index in the two rows of five buttons.
    public int GetPosition() {
        return Row * 5 + Cell;
    }

    /**
     * Ten buttons fill the two rows of five that GetPosition counts on.
     */
    public static final int ButtonsNumber = 10;
}
