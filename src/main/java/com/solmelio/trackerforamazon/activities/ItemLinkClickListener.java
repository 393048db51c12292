package com.solmelio.trackerforamazon.activities;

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
        AppUtils.buildCustomTabsIntent(activity.context).launchUrl(activity.context,
                Uri.parse(activity.item.getItemUrl()));
    }
}
