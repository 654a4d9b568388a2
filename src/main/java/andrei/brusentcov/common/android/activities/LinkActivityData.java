/*
 * Kinds of link screen; each selects LinkActivity's header and message.
 */
package andrei.brusentcov.common.android.activities;

public class LinkActivityData
{
	public enum LinkType
	{
		Rate,
		Buy,
		YouTube
	}
}
