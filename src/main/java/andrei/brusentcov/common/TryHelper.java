package andrei.brusentcov.common;

/**
 * Runs an action, trying it again while it throws.
 */
public class TryHelper
{
	private final Runnable action;

	public TryHelper(Runnable action)
	{
		this.action = action;
	}

	public void TryExecute(int attempts)
	{
		for (int i = 0; i < attempts; i++)
		{
			try
			{
				action.run();
				return;
			}
			catch (RuntimeException e)
			{
			}
		}
	}
}
