/*
 * Stand-in for the ad SDK, which is not rebuilt here: only the members that the app calls.
 */
package com.google.ads;

public interface Ad
{
}
