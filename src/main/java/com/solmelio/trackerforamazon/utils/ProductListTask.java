/*
 * Loads store items for a map of item ids to domains off the main thread and hands them to an
 * ItemsListener. With no network the task is cancelled before the background step, so the listener
 * gets onError instead of onItemsLoaded.
 */
package com.solmelio.trackerforamazon.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.solmelio.trackerforamazon.enums.AmazonDomain;
import com.solmelio.trackerforamazon.listeners.ItemsListener;
import com.solmelio.trackerforamazon.models.AmazonItem;

import java.util.List;
import java.util.Map;

public class ProductListTask extends AsyncTask<Void, Void, List<AmazonItem>> {

    private Context context;
    private ItemsListener callback;
    private Map<String, AmazonDomain> products;

    public ProductListTask(Context context, Map<String, AmazonDomain> products, ItemsListener callback) {
        this.context = context;
        this.callback = callback;
        this.products = products;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Cancelling here stops doInBackground from running and sends control to onCancelled.
        if(!NetworkUtils.isNetworkAvailable(this.context)) {
            cancel(true);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // On cancellation the listener only gets onError, never onItemsLoaded.
        callback.onError();
    }

    @Override
    protected List<AmazonItem> doInBackground(Void... params) {
        return loadProducts(params);
    }

    protected List<AmazonItem> loadProducts(Void... params) {
        // Runs on the background thread and passes the id-to-domain map to ItemMapper.toItems,
        // returning its list.
        return ItemMapper.toItems(products);
    }

    @Override
    protected void onPostExecute(List<AmazonItem> amazonItems) {
        deliverResults(amazonItems);
    }

    protected void deliverResults(List<AmazonItem> amazonItems) {
        // Runs on the main thread, so the listener may update the UI.
        super.onPostExecute(amazonItems);
        callback.onItemsLoaded(amazonItems);
    }

}
