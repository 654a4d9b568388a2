/*
 * Stand-in for the ad SDK, which is not rebuilt here: only the members that the app calls.
 */
package com.google.ads;

public class AdRequest
{
	public enum ErrorCode
	{
		/**
		 * The SDK's ErrorCode also has other values, such as NETWORK_ERROR.
		 */
		NO_FILL
	}
}
