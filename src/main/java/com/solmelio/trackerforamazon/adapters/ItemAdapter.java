/*
 * Adapter for search result rows; it only supplies the item_row layout, and AmazonItemAdapter does
 * all the binding and click handling.
 */
package com.solmelio.trackerforamazon.adapters;

import android.content.Context;

import com.solmelio.trackerforamazon.R;
import com.solmelio.trackerforamazon.models.AmazonItem;

import java.util.List;

// Rows of the search results
public class ItemAdapter extends AmazonItemAdapter {

    public ItemAdapter(final Context context, final List<AmazonItem> items) {
        super(context, items, R.layout.item_row);
    }
}
