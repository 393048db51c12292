/*
 * Handles the outcome of the product lookup that MainActivity runs on its launching intent.
 */
package com.solmelio.trackerforamazon.activities;

import com.solmelio.trackerforamazon.R;
import com.solmelio.trackerforamazon.enums.ValidationError;
import com.solmelio.trackerforamazon.listeners.ItemListener;
import com.solmelio.trackerforamazon.models.AmazonItem;
import com.solmelio.trackerforamazon.utils.AppUtils;
import com.solmelio.trackerforamazon.utils.DialogFactory;

class MainLoadCallback implements ItemListener {

    final MainActivity activity;

    MainLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLoaded(AmazonItem product) {
        // Finishing MainActivity takes it off the back stack, so Back from the item screen does
        // not return here.
        activity.startActivity(AppUtils.createItemIntent(activity.context, product));
        activity.finish();
    }

    @Override
    public void onError(ValidationError code) {
        // Only PRODUCT_NOT_VALID produces feedback, a dialog with the short-link title and
        // message; any other error code is ignored.
        if(code == ValidationError.PRODUCT_NOT_VALID) {
            DialogFactory.createDialog(activity.context,
                    activity.context.getResources().getString(R.string.item_shortlink_title),
                    activity.context.getResources().getString(R.string.item_shortlink_message))
                    .show();
        }
    }
}
