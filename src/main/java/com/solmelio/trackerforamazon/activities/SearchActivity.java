/*
 * Search screen with a search field in the toolbar that accepts either free text or a product URL.
 * Submitting hides the hint, empty and results panels, shows the progress wheel, then starts one
 * background task on the thread pool. Free text starts a SuggestionListTask whose ids go to
 * AsinListListener; a product URL starts a ProductListTask whose items go to SearchResultListener.
 * Those listeners are handed this activity, which is why the panels, query, context and store are
 * package-private.
 */
package com.solmelio.trackerforamazon.activities;

import android.app.SearchManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.solmelio.trackerforamazon.R;
import com.solmelio.trackerforamazon.TrackerApplication;
import com.solmelio.trackerforamazon.enums.AmazonDomain;
import com.solmelio.trackerforamazon.listeners.IdsListener;
import com.solmelio.trackerforamazon.listeners.ItemsListener;
import com.solmelio.trackerforamazon.utils.AppUtils;
import com.solmelio.trackerforamazon.utils.PreferencesStore;
import com.solmelio.trackerforamazon.utils.ProductListTask;
import com.solmelio.trackerforamazon.utils.SuggestionListTask;
import com.solmelio.trackerforamazon.utils.UrlParser;
import com.solmelio.trackerforamazon.utils.ViewVisibility;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.HashMap;
import java.util.Map;

public class SearchActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    Context context;
    PreferencesStore store;

    private SearchView searchView;
    private MenuItem searchMenuItem;
    private FloatingActionButton fab;
    LinearLayout resultsLayout;
    LinearLayout hintLayout;
    private RecyclerView resultsRecycler;
    private ProgressWheel searchProgress;
    LinearLayout emptyView;
    LinearLayout errorView;

    /**
     * Last non-empty submitted query, set before any task starts.
     */
    String query;

    private Integer pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        context = this;
        store = TrackerApplication.getPreferencesStore();

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.setTitle("");
        }

        emptyView = (LinearLayout) findViewById(R.id.main_empty);
        errorView = (LinearLayout) findViewById(R.id.search_error);
        hintLayout = (LinearLayout) findViewById(R.id.search_hint);
        resultsLayout = (LinearLayout) findViewById(R.id.search_results);
        resultsRecycler = (RecyclerView) findViewById(R.id.search_recycler);
        searchProgress = (ProgressWheel) findViewById(R.id.search_progress);

        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new SearchCloseClickListener(this));
    }

    /**
     * Both factories bind their result listener to the one results recycler and progress wheel.
     */
    private ItemsListener createItemsCallback(final RecyclerView recyclerView,
                                                     final ProgressWheel progressWheel) {
        return new SearchResultListener(this, recyclerView, progressWheel);
    }

    private IdsListener createIdsCallback(final RecyclerView recyclerView,
                                                     final ProgressWheel progressWheel) {
        return new AsinListListener(this, recyclerView, progressWheel);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        searchMenuItem = menu.findItem(R.id.action_search_icon);

        // The field opens expanded at once and gets the searchable configuration registered for
        // this component through SearchManager.
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(new BackPressListener(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty submissions are ignored entirely, leaving the current panels as they are.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        if (!query.isEmpty()) {
            this.query = query;
            emptyView.setVisibility(View.GONE);
            resultsLayout.setVisibility(View.GONE);
            hintLayout.setVisibility(View.GONE);
            ViewVisibility.setProgressVisible(searchProgress, true);

            // Text that UrlParser does not recognise as a product URL is treated as a search term,
            // and page 1 of suggestions is requested for it.
            if (!UrlParser.isProductUrl(query)) {
                SuggestionListTask suggestListTask = new SuggestionListTask(this, query, 1,
                        createIdsCallback(resultsRecycler, searchProgress));
                suggestListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                // A product URL becomes a one-entry map. The ASIN comes from the cleaned URL,
                // while the domain is derived from the code found in the raw query.
                Map<String, AmazonDomain> shortDomainMap = new HashMap<>();
                shortDomainMap.put(UrlParser.getAsin(UrlParser.cleanUrl(query)),
                        AppUtils.domainFromCode(UrlParser.getDomainCode(query)));
                ProductListTask productListTask = new ProductListTask(this, shortDomainMap,
                        createItemsCallback(resultsRecycler, searchProgress));
                productListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
        // Returning false leaves the SearchView free to run its default submit handling after this
        // method.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
