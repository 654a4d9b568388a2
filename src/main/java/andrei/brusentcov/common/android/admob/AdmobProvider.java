/*
 * Puts an AdMob banner into a given view group and falls back to a custom advert when no ad loads.
 * InsertAd inflates the footer layout only when it is missing, then attaches a listener to its
 * AdView. On a load failure, the listener removes the footer and inflates the custom advert in its
 * place. That advert's button tries the links built from the buyAppId string in turn and calls
 * ShowLoading on the activity if none is accepted.
 */
package andrei.brusentcov.common.android.admob;

import andrei.brusentcov.common.android.ActivityHelper;
import andrei.brusentcov.common.android.LinksHelpers;
import andrei.brusentcov.common.android.ResourcesHelper;
import andrei.brusentcov.common.android.activities.MyActivity;
import andrei.brusentcov.common.android.analytics.R;
import andrei.brusentcov.common.android.data.admob.IAdmobProvider;

import android.view.View;
import android.view.ViewGroup;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class AdmobProvider implements IAdmobProvider
{
    @Override
    public void InsertAd(final ViewGroup parent)
    {
        // Checking for flAdmob first keeps repeated calls from inflating a second footer into the
        // same parent.
        if (parent.findViewById(R.id.flAdmob) == null)
        {
            ViewGroup.inflate(parent.getContext(), R.layout.annoyingadsfooter, parent);
        }

        // The AdView lookup runs whether or not inflation just happened, so it also finds a footer
        // inserted by an earlier call.
        AdView adview = parent.findViewById(R.id.theAdView);

        adview.setAdListener(new AdListener()
        {
            @Override
            public void onReceiveAd(Ad ad)
            {
            }

            @Override
            public void onPresentScreen(Ad ad)
            {
            }

            @Override
            public void onLeaveApplication(Ad ad)
            {
            }

            @Override
            public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode)
            {
                // fall back to the custom advert when no ad could be loaded
                parent.removeView(parent.findViewById(R.id.flAdmob));
                // InitCustomAdvert skips inflation when flCustomAdvert already exists, so repeated
                // failures add at most one custom advert.
                InitCustomAdvert(parent);
            }

            @Override
            public void onDismissScreen(Ad ad)
            {
            }
        });
    }

    private void InitCustomAdvert(final ViewGroup parent)
    {
        if (parent.findViewById(R.id.flCustomAdvert) == null)
        {
            ViewGroup.inflate(parent.getContext(), R.layout.custom_advert, parent);

            parent.findViewById(R.id.llCustomAdvertButton).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The click handler needs the parent's context to be a MyActivity; any other
                    // context makes this cast throw ClassCastException.
                    MyActivity<?> activity = (MyActivity<?>) parent.getContext();

                    final String buyAppId = ResourcesHelper.GetStringResource(activity, R.string.buyAppId);
                    final String[] links = LinksHelpers.getAppLinks(buyAppId);

                    for (String link : links)
                    {
                        // The first link for which OpenLinkSafe returns null logs a
                        // "Button"/"BuyAd" event and ends the handler without trying later links.
                        if (ActivityHelper.OpenLinkSafe(link, v.getContext()) == null)
                        {
                            activity.analyticsTrackerHolder.TrackEvent("Button", "BuyAd");
                            return;
                        }
                    }

                    // Reached only when every link returned non-null, or when the link array is
                    // empty.
                    activity.ShowLoading();
                }
            });
        }
    }
}
