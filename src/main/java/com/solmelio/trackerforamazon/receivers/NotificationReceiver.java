/*
 * On each broadcast, reads the saved tracked items and, if there are any, starts a ProductListTask
 * that fetches them by id and store domain. The results go to a NotificationCallback, which reads
 * this receiver's trackedItems to compare prices.
 */
package com.solmelio.trackerforamazon.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solmelio.trackerforamazon.TrackerApplication;
import com.solmelio.trackerforamazon.enums.AmazonDomain;
import com.solmelio.trackerforamazon.listeners.ItemsListener;
import com.solmelio.trackerforamazon.models.TrackedItem;
import com.solmelio.trackerforamazon.utils.PreferencesStore;
import com.solmelio.trackerforamazon.utils.ProductListTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationReceiver extends BroadcastReceiver {

    /**
     * Replaced on every onReceive, and read by the callback later, when the load finishes.
     */
    List<TrackedItem> trackedItems;

    @Override
    public void onReceive(final Context context, final Intent intent) {

        PreferencesStore app = TrackerApplication.getPreferencesStore();
        trackedItems = app.getSavedItems();
        if(!trackedItems.isEmpty()) {
            Map<String, AmazonDomain> products = new HashMap<>();
            for(TrackedItem trackedItem : trackedItems) {
                // Keyed by item id, so duplicate ids collapse into one entry and the last domain
                // wins.
                products.put(trackedItem.getItemId(), trackedItem.getDomain());
            }

            new ProductListTask(context, products, createCallback(context, intent)).execute();
        }
    }

    private ItemsListener createCallback(final Context context, final Intent intent) {
        return new NotificationCallback(this, context, intent);
    }

}
