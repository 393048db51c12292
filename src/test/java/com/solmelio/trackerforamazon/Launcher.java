/*
 * Drives the app end to end. start can save a store first, then launches the launcher activity and
 * follows started activities while the current one is finishing. It waits until no ProgressWheel
 * is shown, then prints the activity name, its title and the visible texts. launch turns an intent
 * into a set-up activity, loading searches the view tree for a shown wheel, and print walks the
 * same tree.
 */
package com.solmelio.trackerforamazon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pnikosis.materialishprogress.ProgressWheel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start, not a test: with the Amazon stand-in running, launches the manifest's
 * launcher activity under Robolectric, follows the screens it hands over to, as the host does,
 * and prints the texts the screen shows. -Dstore=<code> saves that store first.
 */
public class Launcher extends AppTest {

    @Test
    public void start() throws Exception {
        if (System.getProperty("store") != null) {
            store().setStore(System.getProperty("store"));
        }
        Activity activity = launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // A finishing activity must have started the next screen; otherwise getNextStartedActivity
        // gives no intent and launch fails.
        while (activity.isFinishing()) {
            activity = launch(shadowOf(activity).getNextStartedActivity());
        }
        View screen = activity.getWindow().getDecorView();
        // await runs the main looper between checks, so background results reach the screen while
        // waiting.
        await(() -> !loading(screen));
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        print(screen);
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through creation to a resumed, visible state.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static boolean loading(View view) {
        if (view instanceof ProgressWheel) {
            // Only a shown wheel counts, so a hidden spinner does not hold up the wait.
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (loading(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    // Each text on the screen, in layout order
    private static void print(View view) {
        // Returning here also skips all children, since the texts of a hidden or off-screen group
        // are not visible.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
