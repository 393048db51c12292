/*
 * Fires NotificationReceiver with two tracked items whose last prices each test chooses, then
 * inspects the notification it posts. The current prices come from the lookup, EUR 12.99 and GBP
 * 10.50. A last price of 10.0 therefore marks the first item as changed, while 10.5 leaves the
 * second unchanged. One change gives a notification for that item, two changes give a single
 * summary and no change gives none.
 */
package com.solmelio.trackerforamazon.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.solmelio.trackerforamazon.AppTest;
import com.solmelio.trackerforamazon.activities.ItemActivity;
import com.solmelio.trackerforamazon.activities.MainActivity;
import com.solmelio.trackerforamazon.models.AmazonItem;
import com.solmelio.trackerforamazon.models.TrackedItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public class NotificationReceiverTest extends AppTest {

    @Test
    public void oneChangedItemIsNotifiedAndOpensThatItem() throws Exception {
        Notification notification = alarmWithLastPrices(10.0, 10.5);
        // Only the first 10 characters of the title, Kaffeebech, appear in the text.
        assertEquals("Kaffeebech now costs EUR 12.99", shadowOf(notification).getContentText());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ItemActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("B0STAND001", open.getStringExtra("item_id"));
    }

    @Test
    public void severalChangedItemsGiveOneSummaryThatOpensHome() throws Exception {
        Notification notification = alarmWithLastPrices(10.0, 9.0);
        assertEquals("2 tracked products changed price", shadowOf(notification).getContentText());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void unchangedPricesGiveNoNotification() throws Exception {
        assertEquals(null, alarmWithLastPrices(12.99, 10.5));
    }

    // Tracks B0STAND001 (de, EUR 12.99 now) and B0STAND005 (co.uk, GBP 10.50 now) at the given
    // last prices, fires the alarm's broadcast and returns the notification it posts, if any
    private static Notification alarmWithLastPrices(double first, double second) throws Exception {
        store().setSavedItems(Arrays.asList(
                tracked("B0STAND001", "https://www.amazon.de/dp/B0STAND001", first),
                tracked("B0STAND005", "https://www.amazon.co.uk/dp/B0STAND005", second)));
        Application app = RuntimeEnvironment.getApplication();
        // The explicit intent goes straight to NotificationReceiver, whose onReceive runs when the
        // main looper is idled next.
        app.sendBroadcast(new Intent(app, NotificationReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver's task runs on the serial executor: once this marker runs, it has finished
        AtomicBoolean done = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        await(done::get);
        // Idling again runs whatever the finished task posted back to the main thread before the
        // notifications are read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // At most one notification may exist: several changes must give one summary, not one per
        // item.
        assertTrue(notifications.size() <= 1);
        // This looks up notification id 0 with no tag, so it gives null when nothing was posted,
        // and the unchanged-prices test relies on that.
        return notifications.getNotification(0);
    }

    private static TrackedItem tracked(String id, String url, double price) {
        // Both items get the same title and EUR as their currency, even the co.uk one; only the
        // id, URL and last price differ.
        return new TrackedItem(new AmazonItem(id, "Kaffeebecher Keramik", url, null, "EUR", price, false));
    }
}
