/*
 * Robolectric tests of the main menu. Each button must start its screen and show the loading
 * overlay until the menu resumes, must make further taps do nothing meanwhile, and must log one
 * event. Rate and Buy visibility depend on stored play time and the pro flag, and play time is
 * saved on pause. Stored data is written as Gson JSON straight into the LangPuzzle preferences
 * under GameInfo's class name.
 */
package andrei.brusentcov.lnguagepazzle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import andrei.brusentcov.common.android.activities.AppsGalleryActivity;
import andrei.brusentcov.common.android.activities.LinkActivity;
import andrei.brusentcov.common.android.data.AppInGaleryData;
import andrei.brusentcov.common.android.data.Env;
import andrei.brusentcov.lnguagepazzle.data.GameInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * Kept as a field so tests can pause and resume the same menu.
     */
    private final ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class);

    private MenuActivity StartMenu() {
        return controller.setup().get();
    }

    /** Taps a menu button and runs what the menu posted; returns the screen it started. */
    private Intent Tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when nothing was started, which the second-tap test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static boolean LoadingShown(Activity activity) {
        View loading = activity.findViewById(R.id.flLoading);
        // The overlay view is added only when first shown, so a missing view counts as hidden.
        return loading != null && loading.getVisibility() == View.VISIBLE;
    }

    private static List<String> Events(String screen) {
        List<String> events = new ArrayList<>();
        // Tracker logs under the screen name as the tag, so a screen's messages are its events in
        // order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(screen))
            events.add(item.msg);
        return events;
    }

    private static void StorePlayMinutes(int minutes) {
        GameInfo info = new GameInfo();
        // Minutes times 60000: 21 minutes gives 1260000 ms.
        info.getTimeTracker().TotalMilliseconds = minutes * 60_000L;
        // commit writes synchronously, so the menu's next resume sees the value.
        RuntimeEnvironment.getApplication().getSharedPreferences("LangPuzzle", Context.MODE_PRIVATE).edit()
                .putString(GameInfo.class.getName(), new Gson().toJson(info)).commit();
    }

    @Test
    public void StartOpensTheGameAfterTheLoadingOverlayWhichGoesWhenTheMenuComesBack() {
        MenuActivity menu = StartMenu();

        Intent started = Tap(menu, R.id.flPuzzle);

        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(LoadingShown(menu));
        // Comes back from the started screen through restart and resume, which must clear the
        // overlay.
        controller.pause().stop().restart().start().resume();
        assertTrue(!LoadingShown(menu));
        assertEquals(List.of("Button: Start"), Events("Menu"));
    }

    @Test
    public void TutorialShowsItsPageAndCloses() {
        Intent started = Tap(StartMenu(), R.id.flTutorial);
        assertEquals(TutorialActivity.class.getName(), started.getComponent().getClassName());

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, started).setup().get();
        assertTrue(LoadingShown(tutorial));
        // Lets the tutorial's delayed load run by advancing the looper clock half a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        WebView webView = tutorial.findViewById(R.id.webViewTutorial);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/tutorial/tutorial_en.html", url);
        // Firing onPageFinished by hand is what must hide the overlay.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertTrue(!LoadingShown(tutorial));

        tutorial.findViewById(R.id.btnClose).performClick();
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void MoreListsTheAppsWhoseRowsOpenTheirLinks() {
        Intent started = Tap(StartMenu(), R.id.flMore);
        assertEquals(AppsGalleryActivity.class.getName(), started.getComponent().getClassName());

        AppsGalleryActivity gallery = Robolectric.buildActivity(AppsGalleryActivity.class, started).setup().get();
        ListView list = gallery.findViewById(R.id.listViewApps);
        // Twelve apps come from resources.
        assertEquals(12, list.getAdapter().getCount());

        // Rows are built straight from the adapter: the first app has a video, the second none.
        View withVideo = list.getAdapter().getView(0, null, list);
        View withoutVideo = list.getAdapter().getView(1, null, list);
        assertEquals("App 1", ((TextView) withVideo.findViewById(R.id.txtAppName)).getText().toString());
        assertEquals(View.GONE, withoutVideo.findViewById(R.id.btnYouTube).getVisibility());

        withVideo.performClick();
        assertEquals("market://details?id=placeholder.app01",
                shadowOf(gallery).getNextStartedActivity().getDataString());
        withVideo.findViewById(R.id.btnYouTube).performClick();
        assertEquals("vnd.youtube:placeholder_video01",
                shadowOf(gallery).getNextStartedActivity().getDataString());
        // Events go under the gallery's tag, only for links that opened.
        assertEquals(List.of("App: placeholder.app01", "YouTube: placeholder_video01"), Events("AppsGallery"));
    }

    @Test
    public void GamesFirstPutsTheFifthToNinthAppsFirst() {
        AppInGaleryData[] apps = AppInGaleryData.GetAppsGamesFirst(RuntimeEnvironment.getApplication().getResources());
        String[] names = new String[apps.length];
        for (int i = 0; i < apps.length; i++)
            names[i] = apps[i].Name;
        // Apps five to nine move to the front in their order, then the rest follow in theirs.
        assertArrayEquals(new String[] { "App 5", "App 6", "App 7", "App 8", "App 9", "App 1", "App 2", "App 3",
                "App 4", "App 10", "App 11", "App 12" }, names);
    }

    private void AssertLinkScreen(int button, String header, String openedLink, String event) {
        MenuActivity menu = StartMenu();
        Intent started = Tap(menu, button);
        assertEquals(LinkActivity.class.getName(), started.getComponent().getClassName());
        // The menu shows its overlay as it hands over to the link screen.
        assertTrue(LoadingShown(menu));

        LinkActivity link = Robolectric.buildActivity(LinkActivity.class, started).setup().get();
        assertEquals(header, ((TextView) link.findViewById(R.id.txtHeader)).getText().toString());
        link.findViewById(R.id.btnAction).performClick();

        Intent opened = shadowOf(link).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(openedLink, opened.getDataString());
        assertTrue(link.isFinishing());
        // The link screen logs under Link with its type, and the menu under Menu with the header
        // text as the action.
        assertEquals(List.of(event), Events("Link"));
        assertEquals(List.of("Button: " + header), Events("Menu"));
    }

    @Test
    public void BuyOpensTheBuyAppsLink() {
        AssertLinkScreen(R.id.flBuy, "Buy", "market://details?id=placeholder.buy.app", "Link: Buy");
    }

    @Test
    public void RateOpensThisAppsLink() {
        // Rate shows only past twenty minutes of play, so 21 are stored first.
        StorePlayMinutes(21);
        AssertLinkScreen(R.id.flRate, "Rate",
                "market://details?id=andrei.brusentcov.lnguagepazzle.en", "Link: Rate");
    }

    @Test
    public void YouTubeOpensTheVideo() {
        AssertLinkScreen(R.id.flYouTube, "YouTube", "vnd.youtube:placeholder_video",
                "Link: YouTube");
    }

    @Test
    public void RateShowsPastTwentyMinutesOfPlayOrInTheProBuildWhichHidesBuy() {
        // 19 minutes is under the threshold: Rate hidden, Buy shown.
        StorePlayMinutes(19);
        MenuActivity menu = StartMenu();
        assertEquals(View.GONE, menu.findViewById(R.id.flRate).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.flBuy).getVisibility());

        // Storing while paused means the following resume reads the new value.
        controller.pause();
        StorePlayMinutes(21);
        controller.resume();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.flRate).getVisibility());

        controller.pause();
        StorePlayMinutes(0);
        // Static, so it stays set in this process; with it Rate shows even at zero minutes and Buy
        // hides.
        Env.IsProversion = true;
        controller.resume();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.flRate).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.flBuy).getVisibility());
    }

    @Test
    public void ExitClosesTheMenu() {
        MenuActivity menu = StartMenu();
        menu.findViewById(R.id.flExit).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void ASecondButtonIsIgnoredUntilTheMenuComesBack() {
        MenuActivity menu = StartMenu();
        Tap(menu, R.id.flPuzzle);

        // A second tap before the menu comes back starts nothing.
        assertNull(Tap(menu, R.id.flTutorial));

        controller.pause().stop().restart().start().resume();
        Intent started = Tap(menu, R.id.flTutorial);
        assertEquals(TutorialActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void PlayTimeIsStoredOnPause() {
        StorePlayMinutes(5);
        StartMenu();
        controller.pause();
        GameInfo stored = new Gson().fromJson(RuntimeEnvironment.getApplication()
                .getSharedPreferences("LangPuzzle", Context.MODE_PRIVATE)
                .getString(GameInfo.class.getName(), null), GameInfo.class);
        // At least the stored five minutes, plus whatever tracking added while resumed.
        assertTrue(stored.getTimeTracker().TotalMilliseconds >= 5 * 60_000L);
    }
}
