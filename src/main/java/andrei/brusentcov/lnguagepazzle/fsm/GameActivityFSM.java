/*
 * Drives one game screen as a state machine: each message is handled according to the current
 * state, calling activity methods and moving between Initial, Input, ShowResult and
 * ShowResultAfterSay. A round starts in Initial and moves to Input while letters are entered. It
 * goes to ShowResult once the right word is shown, and Shown loops back through Initial into the
 * next word. Messages a state does not handle are ignored, and the state lives only in this
 * object.
 */
package andrei.brusentcov.lnguagepazzle.fsm;

import andrei.brusentcov.lnguagepazzle.GameActivity;

public class GameActivityFSM
{
    public final GameActivity a;
    /**
     * Starts in Initial, so the first Start sets up the first word.
     */
    private State curState = State.Initial;

    public enum State
    {
        Initial,
        Input,
        ShowResult,
        ShowResultAfterSay
    }

	public enum Msg
	{
		Start,
		Letter,
		Next,
		Close,
		Shown,
		Ok,
		Clean,
		Say
	}

	public GameActivityFSM(GameActivity activity)
	{
		this.a = activity;
	}

    /**
     * Dispatches on the current state first, then on the message; each state reacts only to the
     * messages listed in its case.
     */
    public void ProcessMessage(Msg message, Object data)
    {
        switch (curState)
        {
            case Initial:
                switch (message)
                {
                    // Picks the next word before redrawing the picture and letter buttons, then
                    // switches to accepting input.
                    case Start:
                        a.UpdatePointsAndProgress();
                        a.NextWord();
                        a.UpdatePicture();
                        a.UpdateLetterButtons();
                        curState = State.Input;
                        break;
                    case Close:
                        a.finish();
                        break;
                }
                break;

            case Input:
                switch (message)
                {
                    case Letter:
                        // Nothing happens until the word is fully entered; grading does not leave
                        // Input, and the following Ok decides what comes next.
                        if(a.IsWordComplete())
                        {
                            if(a.IsRight())
                            {
                                a.ProcessAnswer(true);
                                a.ShowRightScreen();
                            }
                            else
                            {
                                a.ProcessAnswer(false);
                                a.ShowWrongScreen();
                            }

                            a.UpdatePointsAndProgress();
                        }
                        break;
                    case Ok:
                        if(a.IsRight())
                        {
                            curState = State.ShowResult;
                            a.ShowRightWord();
                        }
                        else
                        {
                            // A wrong answer with attempts left clears the entry and stays in
                            // Input for another try.
                            if(a.AttemptsAreExhausted())
                            {
                                curState = State.ShowResult;
                                a.ShowRightWord();
                            }
                            else
                            {
                                a.ResetCurrentWord();
                                a.UpdateLetterButtons();
                            }
                        }
                        break;
                    case Clean:
                        if(!a.CurrentWordIsEmpty())
                        {
                            a.ResetCurrentWord();
                            a.UpdateLetterButtons();
                        }
                        break;
                    // Next skips the word: it reveals the right word without calling
                    // ProcessAnswer.
                    case Next:
                        curState = State.ShowResult;
                        a.ShowRightWord();
                        break;
                    case Close:
                        a.finish();
                        break;
                }
                break;

            case ShowResult:
                switch (message)
                {
                    // Say speaks the word once; ShowResultAfterSay ignores any further Say
                    // messages.
                    case Say:
                        a.SayRightWord();
                        curState = State.ShowResultAfterSay;
                        break;
                    case Shown:
                        curState = State.Initial;
                        // Setting Initial first lets this recursive Start call run the Initial
                        // branch and begin the next word, ending back in Input.
                        ProcessMessage(GameActivityFSM.Msg.Start);
                        break;
                }
                break;

            case ShowResultAfterSay:
                switch (message)
                {
                    case Shown:
                        curState = State.Initial;
                        ProcessMessage(GameActivityFSM.Msg.Start);
                        break;
                }
                break;
        }
    }

	/**
	 * Convenience overload for messages that carry no data.
	 */
	public void ProcessMessage(Msg message)
	{
		ProcessMessage(message, null);
	}

}
