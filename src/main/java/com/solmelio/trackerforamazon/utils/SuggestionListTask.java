package com.solmelio.trackerforamazon.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.solmelio.trackerforamazon.TrackerApplication;
import com.solmelio.trackerforamazon.api.AmazonApi;
import com.solmelio.trackerforamazon.enums.AmazonDomain;
import com.solmelio.trackerforamazon.listeners.HistoryListener;

import java.util.List;

/**
 * Fetches item id suggestions for a query, at most limit of them, from the store saved in
 * preferences.
 */
public class SuggestionListTask extends AsyncTask<Void, Void, List<String>> {

    private Context context;
    private HistoryListener callback;
    private PreferencesStore app;
    private String query;
    private Integer limit;

    public SuggestionListTask(Context context, String query, Integer limit, HistoryListener callback) {
        this.context = context;
        this.app = TrackerApplication.getPreferencesStore();
        this.callback = callback;
        this.query = query;
        this.limit = limit;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // With no network the task is cancelled, onCancelled runs instead of onPostExecute, and
        // the listener gets onClear.
        if(!NetworkUtils.isNetworkAvailable(this.context)) {
            cancel(true);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        callback.onClear();
    }

    @Override
    protected List<String> doInBackground(Void... params) {
        return loadSuggestions(params);
    }

    protected List<String> loadSuggestions(Void... params) {
        // The store code is read when the task runs, so a store changed after construction is
        // still used.
        AmazonDomain domain = AppUtils.domainFromCode(app.getStore());
        return AmazonApi.searchItemIds(domain, query, limit);
    }

    @Override
    protected void onPostExecute(List<String> amazonItems) {
        deliverResults(amazonItems);
    }

    protected void deliverResults(List<String> amazonItems) {
        super.onPostExecute(amazonItems);
        // A failed request gives no list and the listener gets onClear, as with no network.
        if(amazonItems != null) {
            callback.onHistoryLoaded(amazonItems);
        } else {
            callback.onClear();
        }
    }


}
