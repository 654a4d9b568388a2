package andrei.brusentcov.common.android;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down on the main thread: OnReset, then OnIteration from the number of steps down to 1,
 * one a step, then OnStop.
 */
public class CountdownManger
{
	private final ICountdown countdown;
	private final Handler h = new Handler(Looper.getMainLooper());

	public CountdownManger(ICountdown countdown)
	{
		this.countdown = countdown;
	}

	/**
	 * Example: 4 steps of 1000 ms give OnIteration 4, 3, 2, 1 a second apart, then OnStop a second
	 * after 1.
	 */
	public void Start(int steps, final int stepMs)
	{
		countdown.OnReset();
		Iterate(steps, stepMs);
	}

	private void Iterate(final int iteration, final int stepMs)
	{
		// Zero steps reach OnStop at once, with no OnIteration.
		if (iteration == 0)
		{
			countdown.OnStop();
			return;
		}

		countdown.OnIteration(iteration);
		h.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				Iterate(iteration - 1, stepMs);
			}
		}, stepMs);
	}
}
