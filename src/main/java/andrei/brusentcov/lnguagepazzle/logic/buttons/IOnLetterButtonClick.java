/*
 * Callback that receives the LetterButton whose view was clicked.
 */
package andrei.brusentcov.lnguagepazzle.logic.buttons;

public interface IOnLetterButtonClick {
    void Action(LetterButton button);
}
