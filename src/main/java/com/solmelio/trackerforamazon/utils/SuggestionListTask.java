package com.solmelio.trackerforamazon.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.solmelio.trackerforamazon.TrackerApplication;
import com.solmelio.trackerforamazon.api.AmazonApi;
import com.solmelio.trackerforamazon.enums.AmazonDomain;
import com.solmelio.trackerforamazon.listeners.IdsListener;

import java.util.List;

/**
 * Fetches one page of item id suggestions for a query from the store saved in preferences.
 */
public class SuggestionListTask extends AsyncTask<Void, Void, List<String>> {

    private Context context;
    private IdsListener callback;
    private PreferencesStore app;
    private String query;
    private Integer pageIndex;

    public SuggestionListTask(Context context, String query, Integer pageIndex, IdsListener callback) {
        this.context = context;
        this.app = TrackerApplication.getPreferencesStore();
        this.callback = callback;
        this.query = query;
        this.pageIndex = pageIndex;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // With no network the task is cancelled, onCancelled runs instead of onPostExecute, and
        // the listener gets onError.
        if(!NetworkUtils.isNetworkAvailable(this.context)) {
            cancel(true);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        callback.onError();
    }

    @Override
    protected List<String> doInBackground(Void... params) {
        return loadSuggestions(params);
    }

    protected List<String> loadSuggestions(Void... params) {
        // The store code is read when the task runs, so a store changed after construction is
        // still used.
        AmazonDomain domain = AppUtils.domainFromCode(app.getStore());
        return AmazonApi.searchItemIds(domain, query, pageIndex);
    }

    @Override
    protected void onPostExecute(List<String> amazonItems) {
        deliverResults(amazonItems);
    }

    protected void deliverResults(List<String> amazonItems) {
        super.onPostExecute(amazonItems);
        // A failed request gives no list and the listener gets onError, as with no network.
        if(amazonItems != null) {
            callback.onIdsLoaded(amazonItems);
        } else {
            callback.onError();
        }
    }


}
