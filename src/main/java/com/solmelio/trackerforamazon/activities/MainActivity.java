/*
 * Home screen that shows two horizontal lists: suggestions for a randomly picked past search, and
 * the currently tracked products. Each list is filled asynchronously on the thread pool. The
 * suggestion path runs SuggestionListTask, whose MainIdsCallback starts a ProductListTask; the
 * tracked path starts ProductListTask directly. Both end in MainItemsCallback, which fills the
 * recycler and hides the progress wheel. onStart also runs ProductLookupTask on the launching
 * intent, and MainLoadCallback opens the item screen when it yields a product; store and context
 * are package-private because these callbacks read them.
 */
package com.solmelio.trackerforamazon.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;
import com.solmelio.trackerforamazon.R;
import com.solmelio.trackerforamazon.TrackerApplication;
import com.solmelio.trackerforamazon.enums.AmazonDomain;
import com.solmelio.trackerforamazon.listeners.IdsListener;
import com.solmelio.trackerforamazon.listeners.ItemsListener;
import com.solmelio.trackerforamazon.models.TrackedItem;
import com.solmelio.trackerforamazon.utils.AppUtils;
import com.solmelio.trackerforamazon.utils.PreferencesStore;
import com.solmelio.trackerforamazon.utils.ProductListTask;
import com.solmelio.trackerforamazon.utils.ProductLookupTask;
import com.solmelio.trackerforamazon.utils.RandomPicker;
import com.solmelio.trackerforamazon.utils.SuggestionListTask;
import com.solmelio.trackerforamazon.utils.ViewVisibility;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MainActivity extends AppCompatActivity {

    PreferencesStore store;
    Context context;

    private RecyclerView trackedRecycler;
    private RecyclerView pendingRecycler;
    private LinearLayout emptyView;
    private FloatingActionButton fab;
    private ProgressWheel trackedProgress;
    private ProgressWheel pendingProgress;
    private TextView trackedText;
    private TextView pendingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        context = this;
        store = TrackerApplication.getPreferencesStore();
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        //if there's no store, skip to intro slider
        if(store.getStore().isEmpty()) {
            Intent intent = new Intent(MainActivity.this, IntroActivity.class);
            startActivity(intent);
            finish();
        }

        emptyView = (LinearLayout) findViewById(R.id.main_empty);
        pendingRecycler = (RecyclerView) findViewById(R.id.main_pending_recycler);
        pendingProgress = (ProgressWheel) findViewById(R.id.main_pending_progress);
        trackedRecycler = (RecyclerView) findViewById(R.id.main_tracked_recycler);
        trackedProgress = (ProgressWheel) findViewById(R.id.main_tracked_progress);
        pendingText = (TextView) findViewById(R.id.main_pending_text);
        trackedText = (TextView) findViewById(R.id.main_tracked_text);

        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new MainSearchClickListener(this));

        //if there's no search and no tracked, show no items
        Set<String> searchHistory = store.getSearchHistory();
        List<TrackedItem> savedItems = store.getSavedItems();
        if(searchHistory.isEmpty() && savedItems.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // Each section loads only when its own source has entries. An empty source hides that
            // section's heading and list while the other section still loads.
            if(!searchHistory.isEmpty()) {
                loadPending(pendingRecycler, pendingProgress, pendingText);
            } else {
                ViewVisibility.setTextAndRecyclerVisible(pendingText, pendingRecycler, false);
            }
            if(!savedItems.isEmpty()) {
                loadTracked(trackedRecycler, trackedProgress, trackedText);
            } else {
                ViewVisibility.setTextAndRecyclerVisible(trackedText, trackedRecycler, false);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked on every start, so scheduling happens whenever AppUtils reports that nothing is
        // scheduled, using the stored enabled flag.
        if(!AppUtils.isNotificationScheduled(this)) {
            AppUtils.scheduleNotifications(this, store.getNotificationsEnabled());
        }
        // Runs on every start with the activity's current intent. MainLoadCallback opens
        // ItemActivity and finishes this screen when a product is found, or shows a dialog for an
        // invalid product.
        ProductLookupTask lookupTask = new ProductLookupTask(this, getIntent(), new MainLoadCallback(this));
        lookupTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Picks one past search at random, shows it in the section heading, turns on the progress
     * wheel and requests the first page of suggestions for it. The result flows through
     * MainIdsCallback into a product lookup for the same views.
     */
    private void loadPending(final RecyclerView recyclerView, final ProgressWheel progressWheel, final TextView textView) {
        Set<String> history = store.getSearchHistory();
        String randomSearch = RandomPicker.pickRandom(history);
        textView.setText(String.format(getResources().getString(R.string.view_pending), randomSearch));
        textView.setVisibility(View.VISIBLE);
        ViewVisibility.setProgressVisible(progressWheel, true);
        SuggestionListTask suggestListTask = new SuggestionListTask(context, randomSearch, 1,
                createIdsCallback(recyclerView, progressWheel, textView));
        suggestListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds an id-to-domain map from every saved item so that a single ProductListTask fetches
     * all of them. Ids repeated in the saved list collapse to one entry carrying the domain of the
     * last occurrence; for example, saved items A, B and A again give two entries, with A mapped
     * to its second occurrence's domain.
     */
    private void loadTracked(final RecyclerView recyclerView, final ProgressWheel progressWheel, final TextView textView) {
        Map<String, AmazonDomain> asinDomains = new HashMap<>();
        for(TrackedItem item : store.getSavedItems()) {
            asinDomains.put(item.getItemId(), item.getDomain());
        }
        textView.setVisibility(View.VISIBLE);
        ViewVisibility.setProgressVisible(progressWheel, true);
        ProductListTask productListTask = new ProductListTask(this, asinDomains,
                createItemsCallback(recyclerView, progressWheel, textView));
        productListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Package-private rather than private because MainIdsCallback calls it to route its product
     * lookup back into the same recycler, progress wheel and heading.
     */
    final ItemsListener createItemsCallback(final RecyclerView recyclerView,
                                                   final ProgressWheel progressWheel,
                                                   final TextView textView) {
        return new MainItemsCallback(this, recyclerView, progressWheel, textView);
    }

    /**
     * Wraps the views in a MainIdsCallback, which turns the suggested ids into a product request.
     */
    private IdsListener createIdsCallback(final RecyclerView recyclerView,
                                                     final ProgressWheel progressWheel,
                                                     final TextView textView) {
        return new MainIdsCallback(this, recyclerView, progressWheel, textView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem settingsItem = menu.findItem(R.id.action_settings);

        settingsItem.setIcon(new IconicsDrawable(this)
                .icon(MaterialDesignIconic.Icon.gmi_settings)
                .color(Color.WHITE)
                .actionBar());

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Settings opens SettingsActivity; every case, handled or not, returns the superclass's
        // result.
        switch (item.getItemId()) {
            case R.id.action_settings:
                Intent intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
