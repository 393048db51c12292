/*
 * Opens ItemActivity for a product that is already tracked at an older price, then checks how the
 * change is shown, stored and acted on. openTrackedAt saves one TrackedItem with the chosen last
 * price and looks the product up through AmazonApi for its current EUR 12.99. It then starts the
 * activity with the intent AppUtils builds for that lookup. The first test also untracks and
 * retracks the item, opens its page and shares it, while the second checks a price that rose.
 */
package com.solmelio.trackerforamazon.activities;

import static com.solmelio.trackerforamazon.activities.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.solmelio.trackerforamazon.AppTest;
import com.solmelio.trackerforamazon.R;
import com.solmelio.trackerforamazon.api.AmazonApi;
import com.solmelio.trackerforamazon.enums.AmazonDomain;
import com.solmelio.trackerforamazon.models.AmazonItem;
import com.solmelio.trackerforamazon.models.TrackedItem;
import com.solmelio.trackerforamazon.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

public class ItemActivityTest extends AppTest {

    @Test
    public void movedPriceIsShownAndStoredAndTheItemCanBeUntrackedOpenedAndShared() {
        ItemActivity item = openTrackedAt(15.0);
        View screen = item.findViewById(android.R.id.content);

        assertEquals(View.VISIBLE, item.findViewById(R.id.changed_card).getVisibility());
        TextView oldPrice = (TextView) item.findViewById(R.id.product_old_price);
        assertEquals("EUR 15.00", oldPrice.getText().toString());
        assertTrue((oldPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("EUR 12.99", text(screen, R.id.product_new_price));
        TextView diff = (TextView) item.findViewById(R.id.product_diff_price);
        // From 15.00 to 12.99 the price fell by 2.01, and 2.01 / 15.00 gives 13.40%, shown
        // positive and in green.
        assertEquals("13.40% (EUR 2.01)", diff.getText().toString());
        assertEquals(item.getResources().getColor(android.R.color.holo_green_light), diff.getCurrentTextColor());
        // Opening the item appends the looked-up price to the stored history, so the list holds
        // the old 15.0 followed by 12.99.
        assertEquals(Arrays.asList(15.0, 12.99), store().getSavedItems().get(0).getPrices());

        // The toggle row flips tracking: the first click drops the item from the saved list and
        // sets the label to Track price, and the second click saves it again.
        item.findViewById(R.id.toggle_layout).performClick();
        assertTrue(store().getSavedItems().isEmpty());
        assertEquals("Track price", text(screen, R.id.toggle_track));
        item.findViewById(R.id.toggle_layout).performClick();
        assertEquals("B0STAND001", store().getSavedItems().get(0).getItemId());

        item.findViewById(R.id.view_layout).performClick();
        Intent tab = shadowOf(item).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://www.amazon.de/dp/B0STAND001", tab.getDataString());

        shadowOf(item).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(item).getNextStartedActivity();
        // The subject uses the full looked-up title, not the shorter Kaffeebecher saved with the
        // tracked item.
        assertEquals("Kaffeebecher Keramik 350 ml for EUR 12.99", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://www.amazon.de/dp/B0STAND001", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void risenPriceIsShownInRed() {
        ItemActivity item = openTrackedAt(10.0);
        TextView diff = (TextView) item.findViewById(R.id.product_diff_price);
        // From 10.00 to 12.99 the price rose by 2.99, and -2.99 / 10.00 gives -29.90%, so the sign
        // flips and the colour turns red.
        assertEquals("-29.90% (EUR -2.99)", diff.getText().toString());
        assertEquals(item.getResources().getColor(android.R.color.holo_red_light), diff.getCurrentTextColor());
    }

    // Opens the item B0STAND001 (EUR 12.99 now) as tracked with the given last price
    private static ItemActivity openTrackedAt(double lastPrice) {
        // The lookup supplies the item URL for the saved copy and the intent, so both name the
        // same product page.
        AmazonItem current = AmazonApi.lookupProduct(AmazonDomain.DE, "B0STAND001");
        store().setSavedItems(Collections.singletonList(new TrackedItem(new AmazonItem("B0STAND001",
                "Kaffeebecher", current.getItemUrl(), null, "EUR", lastPrice, false))));
        return Robolectric.buildActivity(ItemActivity.class,
                AppUtils.createItemIntent(RuntimeEnvironment.getApplication(), current)).setup().get();
    }
}
