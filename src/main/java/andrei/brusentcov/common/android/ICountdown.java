/*
 * Callbacks a countdown driver calls: reset first, then each step, then stop.
 */
package andrei.brusentcov.common.android;

public interface ICountdown
{
	void OnReset();

	void OnIteration(int iteration);

	void OnStop();
}
