/*
 * Shows one product passed in the launching intent and, when it is tracked, compares its current
 * price with the last price stored for it. On a change it appends the new price to the item's
 * history and writes the whole saved list back, so reopening with the same price shows the
 * unchanged card. The trackedProduct field holds the matching saved entry or null. The toggle and
 * link listeners read and update it together with context, store and item, which is why those
 * fields are package-private.
 */
package com.solmelio.trackerforamazon.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;
import com.solmelio.trackerforamazon.R;
import com.solmelio.trackerforamazon.TrackerApplication;
import com.solmelio.trackerforamazon.models.AmazonItem;
import com.solmelio.trackerforamazon.models.TrackedItem;
import com.solmelio.trackerforamazon.utils.AppUtils;
import com.solmelio.trackerforamazon.utils.PreferencesStore;
import com.solmelio.trackerforamazon.utils.UrlParser;

import java.util.ArrayList;
import java.util.List;

public class ItemActivity extends AppCompatActivity {

    Context context;
    PreferencesStore store;
    AmazonItem item;
    TrackedItem trackedProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        context = this;
        store = TrackerApplication.getPreferencesStore();
        item = AppUtils.itemFromIntent(getIntent());
        LinearLayout changedLayout = (LinearLayout) findViewById(R.id.changed_card);
        LinearLayout unchangedLayout = (LinearLayout) findViewById(R.id.unchanged_card);
        ImageView imageView = (ImageView) findViewById(R.id.product_image);
        TextView nameView = (TextView) findViewById(R.id.product_title);
        TextView oldPriceView = (TextView) findViewById(R.id.product_old_price);
        TextView newPriceView = (TextView) findViewById(R.id.product_new_price);
        TextView unchangedPriceView = (TextView) findViewById(R.id.product_no_price);
        TextView diffView = (TextView) findViewById(R.id.product_diff_price);
        LinearLayout linkLayout = (LinearLayout) findViewById(R.id.view_layout);
        LinearLayout toggleLayout = (LinearLayout) findViewById(R.id.toggle_layout);
        TextView toggleView = (TextView) findViewById(R.id.toggle_track);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.setTitle(item.getName());
            toolbar.setSubtitle(String.format(getResources().getString(R.string.label_price_with_currency),
                    item.getCurrency(), item.getPrice()));
        }

        // Finds the saved entry whose id matches the item id, ignoring case. The first match wins,
        // and no match leaves trackedProduct null, which later selects the track label and the
        // unchanged card.
        for(TrackedItem tracked : store.getSavedItems()) {
            if(tracked.getItemId().equalsIgnoreCase(item.getId())) {
                trackedProduct = tracked;
                break;
            }
        }

        Picasso.with(context)
                .load(item.getImageUrl())
                .into(imageView);
        nameView.setText(item.getName());

        // Takes the changed branch only for a tracked item whose current price differs from the
        // last entry of its history. Example: history [20.0, 18.0] with a current price of 15.0
        // shows 18.0 struck through as the old price and 15.0 as the new one, and stores [20.0,
        // 18.0, 15.0].
        if(trackedProduct != null && !item.getPrice().equals(trackedProduct.getPrices().get(trackedProduct.getPrices().size() - 1))) {
            // Read before appendPriceToHistory adds the new price to the item's history; after
            // that call the last entry would be the new price.
            Double oldPrice = trackedProduct.getPrices().get(trackedProduct.getPrices().size() - 1);
            Double newPrice = item.getPrice();
            List<TrackedItem> tracked = appendPriceToHistory(item, trackedProduct);
            store.setSavedItems(new ArrayList<>(tracked));
            unchangedLayout.setVisibility(View.GONE);
            changedLayout.setVisibility(View.VISIBLE);
            newPriceView.setText(String.format(getResources().getString(R.string.label_price_with_currency), item.getCurrency(), newPrice));
            oldPriceView.setText(String.format(getResources().getString(R.string.label_price_with_currency), item.getCurrency(), oldPrice));
            oldPriceView.setPaintFlags(unchangedPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Arguments are the percentage from UrlParser, the amount oldPrice - newPrice and the
            // currency. The amount is negative when the price rose; for example, 18.0 to 20.0
            // gives -2.0.
            diffView.setText(String.format(getResources().getString(R.string.label_diff_price),
                    UrlParser.getPercentDifference(newPrice, oldPrice),
                    oldPrice - newPrice, item.getCurrency()));
            // Red when UrlParser.isPriceIncrease(oldPrice, newPrice) returns true, green
            // otherwise.
            if(UrlParser.isPriceIncrease(oldPrice, newPrice)) {
                diffView.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
            } else {
                diffView.setTextColor(ContextCompat.getColor(context, android.R.color.holo_green_light));
            }
        } else {
            unchangedLayout.setVisibility(View.VISIBLE);
            changedLayout.setVisibility(View.GONE);
            unchangedPriceView.setText(String.format(getResources().getString(R.string.label_price_with_currency), item.getCurrency(), item.getPrice()));
        }

        if(trackedProduct == null) {
            toggleView.setText(getResources().getString(R.string.toggle_track));
        } else {
            toggleView.setText(getResources().getString(R.string.toggle_untrack));
        }

        toggleLayout.setOnClickListener(new ItemToggleClickListener(this, toggleView));
        linkLayout.setOnClickListener(new ItemLinkClickListener(this));
    }

    /**
     * Appends the current price to the tracked entry's history and returns a fresh copy of the
     * saved list. In that copy the entry is removed by equals and added back at the end, so the
     * updated item moves to the last position. The caller persists the result.
     */
    private List<TrackedItem> appendPriceToHistory(AmazonItem item, TrackedItem tracked) {
        List<Double> oldPrices = tracked.getPrices();
        oldPrices.add(item.getPrice());
        List<TrackedItem> savedItems = new ArrayList<>(store.getSavedItems());
        savedItems.remove(tracked);
        tracked.setPrices(oldPrices);
        savedItems.add(tracked);
        return savedItems;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share, menu);

        MenuItem shareItem = menu.findItem(R.id.action_share);

        shareItem.setIcon(new IconicsDrawable(this)
                .icon(MaterialDesignIconic.Icon.gmi_share)
                .color(android.graphics.Color.WHITE)
                .actionBar());

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back. Share starts the share intent built from the displayed item and then
        // lets the superclass supply the return value, since that case has no return of its own.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_share:
                Intent shareIntent = AppUtils.createShareIntent(context, this.item);
                startActivity(shareIntent);
        }
        return super.onOptionsItemSelected(item);
    }
}
