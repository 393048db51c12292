/*
 * Receives the product ids suggested for the pending section and turns them into a product
 * request. Every id is paired with the domain matching the store code currently saved. A
 * ProductListTask is then started with an items callback bound to the same recycler, progress
 * wheel and heading.
 */
package com.solmelio.trackerforamazon.activities;

import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solmelio.trackerforamazon.enums.AmazonDomain;
import com.solmelio.trackerforamazon.listeners.IdsListener;
import com.solmelio.trackerforamazon.utils.AppUtils;
import com.solmelio.trackerforamazon.utils.ProductListTask;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MainIdsCallback implements IdsListener {
    final MainActivity activity;
    final RecyclerView recyclerView;
    final ProgressWheel progressWheel;
    final TextView textView;

    MainIdsCallback(MainActivity activity, RecyclerView recyclerView,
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
    public void onIdsLoaded(List<String> items) {
        // A HashMap, so repeated ids collapse to one entry; an empty id list still starts a task,
        // with an empty map.
        Map<String, AmazonDomain> asinDomains = new HashMap<>();
        AmazonDomain domain = AppUtils.domainFromCode(activity.store.getStore());
        for(String item : items) {
            asinDomains.put(item, domain);
        }
        ProductListTask productListTask = new ProductListTask(activity.context, asinDomains,
                activity.createItemsCallback(recyclerView, progressWheel, textView));
        productListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
