/*
 * Stand-in for the ad SDK, which is not rebuilt here. There is no ad network, so the view stays
 * empty and tells its listener, as soon as one is set, that no ad came.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View implements Ad
{
	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setAdListener(AdListener listener)
	{
		// The SDK only stores the listener here and reports after an ad request.
		listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
	}
}
