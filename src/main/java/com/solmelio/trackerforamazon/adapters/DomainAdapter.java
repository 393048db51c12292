/*
 * Shows each DomainEntry as a row with its flag and domain text and tints the selected row.
 * Clicking a row makes it the only selected entry and redraws the list. It then saves the entry's
 * short name in the shared PreferencesStore and passes the entry to
 * DomainListFragment.showSelectedDomain. The selected state lives in the entries themselves, so
 * the list passed in carries it between binds.
 */
package com.solmelio.trackerforamazon.adapters;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.trackerforamazon.R;
import com.solmelio.trackerforamazon.TrackerApplication;
import com.solmelio.trackerforamazon.fragments.DomainListFragment;
import com.solmelio.trackerforamazon.models.DomainEntry;

import java.util.List;

/**
 * Store picker list. A tap selects that entry alone and saves its code as the store.
 */
public class DomainAdapter extends RecyclerView.Adapter<DomainAdapter.DomainHolder> {

    private final List<DomainEntry> domains;

    public DomainAdapter(final List<DomainEntry> domains) {
        this.domains = domains;
    }

    @Override
    public DomainHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DomainHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.domain_row, parent, false));
    }

    @Override
    public void onBindViewHolder(DomainHolder holder, int position) {
        DomainEntry entry = domains.get(position);
        // Kept so the click handler knows which entry this recycled row currently shows.
        holder.entry = entry;
        holder.flagView.setImageDrawable(entry.getFlag());
        holder.domainView.setText(entry.getDomain());
        // The selected entry is highlighted with the accent colour.
        holder.itemView.setBackgroundColor(entry.getSelected()
                ? ContextCompat.getColor(holder.itemView.getContext(), R.color.colorAccent)
                : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return domains.size();
    }

    public class DomainHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView flagView;
        final TextView domainView;
        DomainEntry entry;

        DomainHolder(View view) {
            super(view);
            flagView = (ImageView) view.findViewById(R.id.domain_flag);
            domainView = (TextView) view.findViewById(R.id.domain_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            for (DomainEntry domain : domains) {
                // Compares by reference, so only the clicked entry stays selected even if another
                // entry is equal by value, and every other entry is cleared.
                domain.setSelected(domain == entry);
            }
            // Rebinds every row so that both the old and the new selection backgrounds update.
            notifyDataSetChanged();
            // "amazon.co.uk" is saved as "co.uk"
            TrackerApplication.getPreferencesStore().setStore(entry.getShortName());
            // Runs last, after the list and the saved store already reflect the choice.
            DomainListFragment.showSelectedDomain(entry);
        }
    }
}
