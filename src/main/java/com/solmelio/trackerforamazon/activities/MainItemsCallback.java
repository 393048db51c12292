/*
 * Displays a loaded product list in one of the home screen's horizontal sections. Both the tracked
 * path and the suggestion path end here, each with its own recycler, progress wheel and heading.
 */
package com.solmelio.trackerforamazon.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solmelio.trackerforamazon.adapters.ProductAdapter;
import com.solmelio.trackerforamazon.listeners.ItemsListener;
import com.solmelio.trackerforamazon.models.AmazonItem;
import com.solmelio.trackerforamazon.utils.ViewVisibility;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

class MainItemsCallback implements ItemsListener {
    final MainActivity activity;
    final RecyclerView recyclerView;
    final ProgressWheel progressWheel;
    final TextView textView;

    MainItemsCallback(MainActivity activity, RecyclerView recyclerView,
                         ProgressWheel progressWheel, TextView textView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.progressWheel = progressWheel;
        this.textView = textView;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onItemsLoaded(List<AmazonItem> products) {
        // A new horizontal layout manager and adapter are set on each call, so a second result for
        // the same recycler replaces the first rather than adding to it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity.context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new ProductAdapter(activity.context, products));
        // Swaps the progress wheel for the heading and list once the adapter is in place.
        ViewVisibility.setProgressVisible(progressWheel, false);
        ViewVisibility.setTextAndRecyclerVisible(textView, recyclerView, true);
    }
}
