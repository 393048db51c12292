package com.solmelio.trackerforamazon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.solmelio.trackerforamazon.utils.PreferencesStore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import amazonstandin.AmazonStandIn;

/**
 * Runs the app's requests through the Amazon stand-in and waits for its background tasks.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static AmazonStandIn standIn;

    @Before
    public void startStandIn() throws Exception {
        // A test that ran another stand-in stopped it, which leaves no proxy set
        if (standIn == null || System.getProperty("http.proxyPort") == null) {
            standIn = AmazonStandIn.start("");
        }
    }

    protected static PreferencesStore store() {
        return TrackerApplication.getPreferencesStore();
    }

    // Runs the main looper until done holds, as the background tasks post their results to it
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    // Starts the activity that the given one asked for, as the host would
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
