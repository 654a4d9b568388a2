package andrei.brusentcov.common.android.data;

import andrei.brusentcov.common.TimeHelper;

public class TimeTracker
{
	public long TotalMilliseconds;
	public long StartTime;

	public void StartTracking()
	{
		StartTime = TimeHelper.GetCurrentTime();
	}

	public void StopTracking()
	{
		long trackedTime = TimeHelper.GetCurrentTime() - StartTime;

		// Guards against the clock going backwards between start and stop.
		if (trackedTime < 0)
			throw new IllegalStateException();

		TotalMilliseconds += trackedTime;
		// 0 marks the tracker as stopped.
		StartTime = 0;
	}

	public long getMinutes()
	{
		// Integer division, so for example 119999 ms gives 1 minute.
		return GetMilliseconds() / (1000 * 60);
	}

	public long GetMilliseconds()
	{
		// While tracking runs, this stop/start pair adds the running interval to the total and
		// restarts it, so each read counts elapsed time only once.
		if (StartTime != 0)
		{
			StopTracking();
			StartTracking();
		}

		return TotalMilliseconds;
	}
}
