/*
 * Tests the home screen of MainActivity, with de saved as the store before each test. It covers
 * the tracked and suggested lists, which are built from saved items and search history, and the
 * empty state with its buttons. It also covers the ACTION_SEND path, in which shared text is
 * searched for an Amazon link. A product link shows a progress dialog and then opens ItemActivity,
 * an item the store lacks only closes the dialog, and a short link gets an error dialog.
 */
package com.solmelio.trackerforamazon.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solmelio.trackerforamazon.AppTest;
import com.solmelio.trackerforamazon.R;
import com.solmelio.trackerforamazon.models.AmazonItem;
import com.solmelio.trackerforamazon.models.TrackedItem;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

public class MainActivityTest extends AppTest {

    @Before
    public void saveStore() {
        store().setStore("de");
    }

    @Test
    public void rowsShowTrackedPricesAndItemsForAPastSearch() throws Exception {
        store().setSavedItems(Collections.singletonList(new TrackedItem(new AmazonItem("B0STAND003",
                "Teekanne", "https://www.amazon.de/dp/B0STAND003", null, "EUR", 25.0, false))));
        store().setSearchHistory(Collections.singleton("kaffee"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView tracked = (RecyclerView) main.findViewById(R.id.main_tracked_recycler);
        RecyclerView pending = (RecyclerView) main.findViewById(R.id.main_pending_recycler);
        // Rows appear after background lookups, so the test waits for one tracked row and two
        // suggestions drawn from the past search kaffee.
        await(() -> tracked.getChildCount() == 1 && pending.getChildCount() == 2);
        // The row shows the price looked up now, EUR 19.99, not the 25.0 stored with the item.
        assertEquals("EUR 19.99", text(tracked.getChildAt(0), R.id.item_price));
        assertEquals("Because you searched: kaffee",
                ((TextView) main.findViewById(R.id.main_pending_text)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.main_empty).getVisibility());

        tracked.getChildAt(0).performClick();
        // The row click starts an activity whose item_id extra holds the ASIN.
        assertEquals("B0STAND003", shadowOf(main).getNextStartedActivity().getStringExtra("item_id"));
    }

    @Test
    public void withNothingSavedShowsTheEmptyViewAndOpensSearchAndSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_empty).getVisibility());
        // A plain launch looks nothing up
        assertNull(ShadowDialog.getLatestDialog());

        main.findViewById(R.id.fab).performClick();
        next(main, SearchActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_settings);
        next(main, SettingsActivity.class);
    }

    @Test
    public void sharedProductUrlOpensTheItem() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, share(
                "Look: https://www.amazon.co.uk/gp/product/B0STAND005/ref=abc?tag=x")).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        await(() -> shadowOf(main).peekNextStartedActivity() != null && !progress.isShowing());
        ItemActivity item = next(main, ItemActivity.class);
        assertEquals("Ceramic Coffee Mug 350 ml", text(item.findViewById(android.R.id.content), R.id.product_title));
        // The product is looked up in the link's store, co.uk, rather than the saved de, so the
        // price is in GBP; an untracked item shows it in product_no_price.
        assertEquals("GBP 10.50", text(item.findViewById(android.R.id.content), R.id.product_no_price));
    }

    @Test
    public void sharedUrlOfAnItemTheStoreLacksClosesTheProgressDialog() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, share(
                "https://www.amazon.de/dp/B0STAND005")).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
        // The de lookup finds nothing, so the dialog closes and no activity is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void sharedShortLinkShowsTheShortLinkDialog() {
        Robolectric.buildActivity(MainActivity.class, share("https://amzn.to/2abcDEF")).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // UrlParserTest shows that amzn.to links do not count as product URLs, so this path shows
        // the Link not supported dialog.
        assertEquals("Link not supported", text(dialog.getWindow().getDecorView(), android.support.v7.appcompat.R.id.alertTitle));
    }

    private static Intent share(String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }

    /**
     * Shared by the other activity tests: gives the text of the TextView with this id under root,
     * and a missing id throws NullPointerException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
