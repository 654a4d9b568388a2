/*
 * Mutable holder for the player's Poits and Progress counters, with no logic.
 */
package andrei.brusentcov.lnguagepazzle.data;

public class UserProgress
{
	public int Poits;
	public int Progress;
}
