/*
 * Boots the app through Robolectric the way Android starts it, from the Application named in the
 * manifest to the activity that the launch intent names. It then walks the visible view tree and
 * collects the texts. The launcher is expected to be MenuActivity, and its screen must show the
 * six menu labels.
 */
package andrei.brusentcov.lnguagepazzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import andrei.brusentcov.lnguagepazzle.en.ApplcationWithAnalytics;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does: the manifest's Application, then its launcher activity, and
 * prints the texts that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void StartsTheMenuWithItsButtons() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplcationWithAnalytics);

        final String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(pkg);
        // Class.forName returns Class<?>, so the cast to an Activity class is unchecked.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so its layout is inflated
        // and laid out before the texts are read.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        List<String> shown = new ArrayList<>();
        // Starts from the decor view so that the texts of the whole window are collected, not only
        // those of the content view.
        CollectTexts(activity.getWindow().getDecorView(), shown);
        System.out.println("Screen " + launcher.getSimpleName() + " shows: " + shown);

        assertEquals(MenuActivity.class, launcher);
        // containsAll ignores order and any extra texts, such as titles, that the window may also
        // show.
        assertTrue(shown.containsAll(List.of("Start", "Tutorial", "More games", "Buy", "YouTube", "Exit")));
    }

    /**
     * Walks the tree depth first. A view that is not VISIBLE is skipped together with all of its
     * children, so hidden buttons are not counted. Buttons extend TextView, so their labels are
     * collected too.
     */
    private static void CollectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                CollectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
