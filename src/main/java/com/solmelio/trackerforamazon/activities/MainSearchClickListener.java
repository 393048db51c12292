/*
 * Opens SearchActivity from the home screen's floating button, leaving MainActivity beneath it so
 * that finishing the search returns here.
 */
package com.solmelio.trackerforamazon.activities;

import android.content.Intent;
import android.view.View;

class MainSearchClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainSearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.context, SearchActivity.class));
    }
}
