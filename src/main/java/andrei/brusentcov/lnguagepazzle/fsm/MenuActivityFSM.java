/*
 * Guards the menu buttons with a two-state machine: in Initial, each button message runs its
 * activity action and switches to ButtonPressed, where every message except Restart is ignored.
 * Restart returns the menu to Initial so the buttons work again.
 */
package andrei.brusentcov.lnguagepazzle.fsm;

import andrei.brusentcov.lnguagepazzle.MenuActivity;

public class MenuActivityFSM
{
    public final MenuActivity a;
    private State curState = State.Initial;

    public enum State
    {
        Initial,
        ButtonPressed
    }

	public enum Msg
	{
		Start,
        Tutorial,
        YouTube,
        More,
        Buy,
        Rate,
        Exit,
		Restart
	}

	public MenuActivityFSM(MenuActivity activity)
	{
		this.a = activity;
	}

    public void ProcessMessage(Msg message, Object data)
    {
        switch (curState)
        {
            case Initial:
                switch (message)
                {
                    // Entering ButtonPressed after an action means a second tap before Restart
                    // does nothing.
                    case Start:
                        a.StartGame();
                        curState = State.ButtonPressed;
                        break;
                    case Tutorial:
                        a.OpenTutorial();
                        curState = State.ButtonPressed;
                        break;
                    case YouTube:
                        a.YouTube();
                        curState = State.ButtonPressed;
                        break;
                    case More:
                        a.OpenMoreGames();
                        curState = State.ButtonPressed;
                        break;
                    case Buy:
                        a.Buy();
                        curState = State.ButtonPressed;
                        break;
                    case Rate:
                        a.Rate();
                        curState = State.ButtonPressed;
                        break;
                    // Exit closes the activity without changing state.
                    case Exit:
                        a.finish();
                        break;
                }
                break;

            case ButtonPressed:
                // Restart is only honoured here; in Initial it matches no case and has no effect.
                if (message == Msg.Restart)
                {
                    curState = State.Initial;
                }
                break;
        }
    }

	/**
	 * Shortcut that passes null data.
	 */
	public void ProcessMessage(Msg message)
	{
		ProcessMessage(message, null);
	}

}
