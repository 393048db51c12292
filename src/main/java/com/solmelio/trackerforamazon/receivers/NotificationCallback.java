/*
 * Compares freshly loaded store items with the tracked items held by NotificationReceiver and
 * posts one notification if any price has changed. Items are paired by id, and each current price
 * is checked against the tracked item's last recorded price. The notification either gives a count
 * of changed items and opens MainActivity, or names a single item and opens that item's screen.
 */
package com.solmelio.trackerforamazon.receivers;

import android.content.Context;
import android.content.Intent;

import com.solmelio.trackerforamazon.R;
import com.solmelio.trackerforamazon.activities.MainActivity;
import com.solmelio.trackerforamazon.listeners.ItemsListener;
import com.solmelio.trackerforamazon.models.AmazonItem;
import com.solmelio.trackerforamazon.models.TrackedItem;
import com.solmelio.trackerforamazon.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class NotificationCallback implements ItemsListener {

    /**
     * Owner whose trackedItems list is filled in onReceive before the load starts and is read here
     * when the results arrive.
     */
    final NotificationReceiver receiver;
    final Context context;
    final Intent intent;

    NotificationCallback(NotificationReceiver receiver, Context context, Intent intent) {
        this.receiver = receiver;
        this.context = context;
        this.intent = intent;
    }

    /**
     * Load failures and cancellations are ignored, so no notification is shown.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onItemsLoaded(List<AmazonItem> amazonItems) {
        List<AmazonItem> pricesChanged = new ArrayList<>();

        Map<AmazonItem, TrackedItem> differentPrices = new HashMap<>();
        for(AmazonItem amazonItem : amazonItems) {
            for(TrackedItem trackedItem : receiver.trackedItems) {
                // Matches the item id against the tracked id, ignoring case. If several tracked
                // items match, the last one wins.
                if(amazonItem.getId().equalsIgnoreCase(trackedItem.getItemId())) {
                    differentPrices.put(amazonItem, trackedItem);
                }
            }
        }

        for(Map.Entry<AmazonItem, TrackedItem> entry : differentPrices.entrySet()) {
            // The last entry of the price history is the latest recorded price, so the history
            // must hold at least one value.
            Double lastPrice = entry.getValue().getPrices().get(entry.getValue().getPrices().size() - 1);

            if(!entry.getKey().getPrice().equals(lastPrice)) {
                pricesChanged.add(entry.getKey());
            }
        }

        if(!pricesChanged.isEmpty()) {
            // Several changes give a summary with the count; for example, three changed items fill
            // the format with 3.
            if(pricesChanged.size() > 1) {
                AppUtils.showNotification(this.context, this.intent, new Intent(this.context, MainActivity.class),
                        this.context.getResources().getString(R.string.notification_update),
                        String.format(this.context.getResources().getString(R.string.notification_update_price_list),
                                pricesChanged.size())
                );
            } else {
                AmazonItem item = pricesChanged.get(0);
                // The name is cut to its first 10 characters, so Wireless Mouse becomes Wireless
                // M, while a 4-character name stays whole.
                String shortName = item.getName().substring(0, Math.min(10, item.getName().length()));

                // Tapping opens the screen for this one item, and the message gets the short name,
                // the currency and the current price.
                AppUtils.showNotification(this.context, this.intent, AppUtils.createItemIntent(this.context, item),
                        this.context.getResources().getString(R.string.notification_update),
                        String.format(this.context.getResources().getString(R.string.notification_update_price_item),
                                shortName, item.getCurrency(), item.getPrice())

                );
            }
        }
    }

}
