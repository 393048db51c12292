/*
 * Closing the search view finishes the SearchActivity; returning false lets the SearchView still
 * run its default close handling.
 */
package com.solmelio.trackerforamazon.activities;

import android.support.v7.widget.SearchView;

class BackPressListener implements SearchView.OnCloseListener {
    final SearchActivity activity;

    BackPressListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClose() {
        activity.finish();
        return false;
    }
}
