/*
 * Closes the search screen when its floating button is tapped, returning to the activity that
 * started it.
 */
package com.solmelio.trackerforamazon.activities;

import android.view.View;

class SearchCloseClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchCloseClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
