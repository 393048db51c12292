/*
 * Shows looked-up products in SearchActivity. On success it installs a vertical layout and an
 * ItemAdapter over the results, then swaps the progress wheel for the list. On error it shows the
 * activity's error view and hides the wheel.
 */
package com.solmelio.trackerforamazon.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solmelio.trackerforamazon.adapters.ItemAdapter;
import com.solmelio.trackerforamazon.listeners.ItemsListener;
import com.solmelio.trackerforamazon.models.AmazonItem;
import com.solmelio.trackerforamazon.utils.ViewVisibility;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

class SearchResultListener implements ItemsListener {
    final SearchActivity activity;
    final RecyclerView recyclerView;
    final ProgressWheel progressWheel;

    SearchResultListener(
            SearchActivity activity, RecyclerView recyclerView, ProgressWheel progressWheel) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.progressWheel = progressWheel;
    }

    @Override
    public void onItemsLoaded(List<AmazonItem> results) {
        LinearLayoutManager llm = new LinearLayoutManager(activity.context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        // A fixed size lets the list skip re-measuring itself when its contents change. Each call
        // builds a new adapter, replacing any results shown before.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(new ItemAdapter(activity.context, results));
        ViewVisibility.setProgressVisible(progressWheel, false);
        ViewVisibility.setRecyclerVisible(recyclerView, true);
    }

    @Override
    public void onError() {
        activity.errorView.setVisibility(View.VISIBLE);
        ViewVisibility.setProgressVisible(progressWheel, false);
    }

}
