/*
 * Toggles whether the item shown by ItemActivity is tracked. It keeps the activity's
 * trackedProduct field, the saved list in the store and the button label in step, so the next
 * click takes the opposite branch.
 */
package com.solmelio.trackerforamazon.activities;

import android.view.View;
import android.widget.TextView;

import com.solmelio.trackerforamazon.R;
import com.solmelio.trackerforamazon.models.TrackedItem;

import java.util.ArrayList;
import java.util.List;

class ItemToggleClickListener implements View.OnClickListener {

    final ItemActivity activity;
    final TextView button;

    ItemToggleClickListener(ItemActivity activity, TextView button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (activity.trackedProduct != null) {
            // Edits a new ArrayList copy and writes it back with setSavedItems. The entry is
            // removed by equals; if no element matches, the list is saved unchanged.
            List<TrackedItem> savedItems = new ArrayList<>(activity.store.getSavedItems());
            savedItems.remove(activity.trackedProduct);
            activity.store.setSavedItems(savedItems);
            activity.trackedProduct = null;
            button.setText(activity.getResources().getString(R.string.toggle_track));
        } else {
            List<TrackedItem> savedItems = new ArrayList<>(activity.store.getSavedItems());
            TrackedItem newItem = new TrackedItem(activity.item);
            savedItems.add(newItem);
            activity.store.setSavedItems(savedItems);
            activity.trackedProduct = newItem;
            button.setText(activity.getResources().getString(R.string.toggle_untrack));
        }
    }
}
