/*
 * Adapter for product cards in a home row; it only supplies the product_card layout, and
 * AmazonItemAdapter does the binding and clicks.
 */
package com.solmelio.trackerforamazon.adapters;

import android.content.Context;

import com.solmelio.trackerforamazon.R;
import com.solmelio.trackerforamazon.models.AmazonItem;

import java.util.List;

// Cards of a home row
public class ProductAdapter extends AmazonItemAdapter {

    public ProductAdapter(final Context context, final List<AmazonItem> items) {
        super(context, items, R.layout.product_card);
    }
}
