/*
 * Handles the ID list found for a search in SearchActivity. A non-empty list is paired with the
 * stored domain and handed to a ProductListTask, whose results go to a SearchResultListener
 * sharing this activity, list and wheel. An empty list or an error shows the empty or error view
 * instead and hides the wheel.
 */
package com.solmelio.trackerforamazon.activities;

import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solmelio.trackerforamazon.listeners.IdsListener;
import com.solmelio.trackerforamazon.enums.AmazonDomain;
import com.solmelio.trackerforamazon.utils.AppUtils;
import com.solmelio.trackerforamazon.utils.ProductListTask;
import com.solmelio.trackerforamazon.utils.ViewVisibility;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class AsinListListener implements IdsListener {
    final SearchActivity activity;
    final RecyclerView recyclerView;
    final ProgressWheel progressWheel;

    AsinListListener(
            SearchActivity activity, RecyclerView recyclerView, ProgressWheel progressWheel) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.progressWheel = progressWheel;
    }

    @Override
    public void onIdsLoaded(List<String> asins) {
        if (!asins.isEmpty()) {
            // Every ID is looked up in the one domain chosen in the store, so each map value is
            // the same domain; a duplicate ID collapses into one entry.
            AmazonDomain domain = AppUtils.domainFromCode(activity.store.getStore());
            Map<String, AmazonDomain> items = new HashMap<>();
            for (String asin : asins) {
                items.put(asin, domain);
            }
            // The thread pool executor lets this lookup run alongside other AsyncTasks instead of
            // queuing behind them.
            new ProductListTask(
                    activity.context,
                    items,
                    new SearchResultListener(activity, recyclerView, progressWheel)
            ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // The query is added to the history only when IDs came back.
            Set<String> history = activity.store.getSearchHistory();
            history.add(activity.query);
            activity.store.setSearchHistory(history);
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
            ViewVisibility.setProgressVisible(progressWheel, false);
        }
    }

    @Override
    public void onError() {
        activity.errorView.setVisibility(View.VISIBLE);
        ViewVisibility.setProgressVisible(progressWheel, false);
    }

}
