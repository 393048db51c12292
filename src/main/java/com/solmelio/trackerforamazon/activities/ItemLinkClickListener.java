package com.solmelio.trackerforamazon.activities;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import com.solmelio.trackerforamazon.utils.AppUtils;

class ItemLinkClickListener implements View.OnClickListener {

    final ItemActivity activity;

    ItemLinkClickListener(ItemActivity activity) {
        this.activity = activity;
    }
    //When the user clicks the Amazon link button, open the item page.
    @Override
    public void onClick(View v) {
        // activity.context is the ItemActivity assigned in onCreate, so the cast to Activity
        // holds.
        AppUtils.buildAlertDialog(activity.context).a((Activity) activity.context,
                Uri.parse(activity.item.getItemUrl()));
    }
}
