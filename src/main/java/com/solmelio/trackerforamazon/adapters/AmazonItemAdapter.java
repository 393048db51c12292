/*
 * Binds a list of AmazonItem objects to rows whose layout the subclass chooses. onCreateViewHolder
 * inflates that layout, and onBindViewHolder loads the image URL with Picasso and fills in the
 * name and formatted price. Each holder keeps the item it last showed, so a click opens that item
 * through AppUtils.createItemIntent.
 */
package com.solmelio.trackerforamazon.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.solmelio.trackerforamazon.R;
import com.solmelio.trackerforamazon.models.AmazonItem;
import com.solmelio.trackerforamazon.utils.AppUtils;

import java.util.List;

/**
 * Rows of items showing image, name and price; a tap opens the item. Subclasses only pick the row
 * layout.
 */
public abstract class AmazonItemAdapter extends RecyclerView.Adapter<AmazonItemAdapter.ItemHolder> {

    private final Context context;
    private final List<AmazonItem> items;
    /**
     * The layout resource inflated for every row, set by the subclass constructor.
     */
    private final int rowLayout;

    /**
     * Package-private, so only classes in this package, such as the two subclasses, can call it;
     * the list is held as given, not copied.
     */
    AmazonItemAdapter(final Context context, final List<AmazonItem> items, final int rowLayout) {
        this.context = context;
        this.items = items;
        this.rowLayout = rowLayout;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(rowLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        AmazonItem item = items.get(position);
        // Stored on the holder because recycled holders are rebound to other positions; the click
        // handler reads this field, not a position.
        holder.item = item;
        Picasso.with(context)
                .load(item.getImageUrl())
                .into(holder.imageView);
        holder.nameView.setText(item.getName());
        // The format resource receives the currency first and the price second, so its
        // placeholders must follow that order.
        holder.priceView.setText(String.format(context.getResources().getString(R.string.label_price_with_currency),
                item.getCurrency(), item.getPrice()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView imageView;
        final TextView nameView;
        final TextView priceView;
        AmazonItem item;

        ItemHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.item_image);
            nameView = (TextView) view.findViewById(R.id.item_name);
            priceView = (TextView) view.findViewById(R.id.item_price);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            context.startActivity(AppUtils.createItemIntent(context, item));
        }
    }
}
