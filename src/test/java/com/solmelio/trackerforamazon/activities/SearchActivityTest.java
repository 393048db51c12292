/*
 * Runs searches through the toolbar SearchView of SearchActivity, with de saved as the store.
 * openSearch builds the activity before each test and keeps its result list, and submit types in
 * and sends a query. Each test then waits until the results, the empty view or the error view
 * shows. The tests cover a keyword search, a product URL, a search with no hits, no network and a
 * failed request.
 */
package com.solmelio.trackerforamazon.activities;

import static com.solmelio.trackerforamazon.activities.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.solmelio.trackerforamazon.AppTest;
import com.solmelio.trackerforamazon.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Set;

import amazonstandin.AmazonStandIn;

public class SearchActivityTest extends AppTest {

    private SearchActivity search;
    private RecyclerView results;

    @Before
    public void openSearch() {
        store().setStore("de");
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        results = (RecyclerView) search.findViewById(R.id.search_recycler);
    }

    @Test
    public void keywordSearchListsTheStoresMatchesAndJoinsTheHistory() throws Exception {
        submit("kaffee");
        // Results load in the background, so the test polls until both rows are bound; their order
        // is not fixed, hence the set.
        await(() -> results.getChildCount() == 2);
        Set<String> rows = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            rows.add(text(results.getChildAt(i), R.id.item_name) + " " + text(results.getChildAt(i), R.id.item_price));
        }
        assertTrue(rows.contains("Kaffeebecher Keramik 350 ml EUR 12.99"));
        assertTrue(rows.contains("Kaffeemühle Edelstahl manuell EUR 24.99"));
        assertTrue(store().getSearchHistory().contains("kaffee"));
    }

    @Test
    public void productUrlIsLookedUpInItsOwnStore() throws Exception {
        submit("https://www.amazon.com/Ceramic-Coffee-Mug/dp/B0STAND005/ref=sr_1_1");
        await(() -> results.getChildCount() == 1);
        // The .com link is looked up in its own store rather than the saved de, so the price comes
        // back in USD.
        assertEquals("USD 11.99", text(results.getChildAt(0), R.id.item_price));
    }

    @Test
    public void searchWithoutResultsShowsTheEmptyView() throws Exception {
        submit("fahrrad");
        await(() -> search.emptyView.getVisibility() == View.VISIBLE);
        // A search without hits is not added to the history.
        assertTrue(store().getSearchHistory().isEmpty());
    }

    @Test
    public void searchWithoutNetworkShowsTheErrorView() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the search ends in the error view.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        submit("kaffee");
        await(() -> search.errorView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchWhoseRequestFailsShowsTheErrorView() throws Exception {
        // A second AmazonStandIn keyed differently becomes the JVM's HTTP proxy, so the app's
        // signed request is refused. The finally block stops it and clears the proxy settings even
        // when the wait fails.
        AmazonStandIn otherSecret = AmazonStandIn.start("another secret");
        try {
            submit("kaffee");
            await(() -> search.errorView.getVisibility() == View.VISIBLE);
        } finally {
            otherSecret.stop();
        }
    }

    // Types the query into the search view of the toolbar and submits it
    private void submit(String query) {
        // Idling first runs pending main-thread work, such as the toolbar menu setup, before the
        // search view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = (Toolbar) search.findViewById(R.id.toolbar);
        SearchView view = (SearchView) toolbar.getMenu().findItem(R.id.action_search_icon).getActionView();
        // Passing true submits the query, as the search key does.
        view.setQuery(query, true);
    }
}
