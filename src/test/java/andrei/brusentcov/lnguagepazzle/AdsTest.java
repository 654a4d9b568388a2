/*
 * Robolectric tests of the menu's ad area. With no AdMob view present, the menu's root layout
 * carries exactly one custom advert, still one after pause and resume. The advert's button opens
 * the buy app's store link and logs the click. When no activity can handle the link, the loading
 * overlay shows and nothing is logged. An empty provider holder inserts no view at all.
 */
package andrei.brusentcov.lnguagepazzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import andrei.brusentcov.common.android.analytics.R;
import andrei.brusentcov.common.android.data.admob.AdmobProviderHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Each test gets its own menu; setup runs create, start and resume.
     */
    private final ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class);
    private final MenuActivity menu = controller.setup().get();

    private int CustomAdverts() {
        // Counts root children with the custom advert id, so a second insertion on resume would
        // show as 2.
        ViewGroup root = menu.GetRootView();
        int n = 0;
        for (int i = 0; i < root.getChildCount(); i++)
            if (root.getChildAt(i).getId() == R.id.flCustomAdvert)
                n++;
        return n;
    }

    @Test
    public void TheFailedAdIsReplacedByOneCustomAdvertThatOpensTheBuyLink() {
        assertNull(menu.findViewById(R.id.flAdmob));
        assertEquals(1, CustomAdverts());
        // Resuming again must not add another advert.
        controller.pause().resume();
        assertEquals(1, CustomAdverts());

        menu.findViewById(R.id.llCustomAdvertButton).performClick();

        assertEquals("market://details?id=placeholder.buy.app", shadowOf(menu).getNextStartedActivity().getDataString());
        // Tracker logs each event as category, colon and action, under its screen name as the tag.
        assertEquals("Button: BuyAd", ShadowLog.getLogsForTag("Menu").get(0).msg);
    }

    @Test
    public void WhenNoBuyLinkOpensTheLoadingOverlayShows() {
        // With activity checking on, starting an intent that nothing resolves throws, so every
        // link attempt fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        menu.findViewById(R.id.llCustomAdvertButton).performClick();

        assertEquals(View.VISIBLE, menu.findViewById(R.id.flLoading).getVisibility());
        assertTrue(ShadowLog.getLogsForTag("Menu").isEmpty());
    }

    @Test
    public void AHolderWithNoProviderInsertsNothing() {
        FrameLayout parent = new FrameLayout(menu);
        // A holder with no provider set leaves the parent untouched.
        new AdmobProviderHolder().InsertAd(parent);
        assertEquals(0, parent.getChildCount());
    }
}
