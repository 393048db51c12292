/*
 * Inflates a horizontal RecyclerView of DomainEntry rows, each pairing a domain string from
 * resources with a flag drawable, and hands them to a DomainAdapter. The action button is kept in
 * a static field so that the static showSelectedDomain can put the chosen domain on it and make it
 * visible, which works only after onCreateView has run. Clicking the button goes through
 * ReturnClickListener, which opens MainActivity and closes the hosting activity.
 */
package com.solmelio.trackerforamazon.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solmelio.trackerforamazon.R;
import com.solmelio.trackerforamazon.adapters.DomainAdapter;
import com.solmelio.trackerforamazon.models.DomainEntry;

import java.util.Arrays;
import java.util.List;

// Shows a list of domains to select
public class DomainListFragment extends Fragment {

    /**
     * Static so the static showSelectedDomain can reach them; each onCreateView overwrites both,
     * so the most recently created view is the one updated.
     */
    private static Context appContext;
    private static Button actionButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.domain_list, container, false);
        appContext = getActivity();

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.domain_list_view);
        actionButton = (Button) view.findViewById(R.id.domain_button);

        // Retrieve domains from resources
        String[] domainsArray = getResources().getStringArray(R.array.domains_list);
        // Strings and flags are paired by position only: the domains_list array must hold at least
        // 13 entries in the same order as these flags, or the wrong flag shows or an
        // ArrayIndexOutOfBoundsException is thrown.
        List<DomainEntry> domains = Arrays.asList(
                new DomainEntry(domainsArray[0], ContextCompat.getDrawable(getActivity(), R.drawable.flag_ar)),
                new DomainEntry(domainsArray[1], ContextCompat.getDrawable(getActivity(), R.drawable.flag_au)),
                new DomainEntry(domainsArray[2], ContextCompat.getDrawable(getActivity(), R.drawable.flag_br)),
                new DomainEntry(domainsArray[3], ContextCompat.getDrawable(getActivity(), R.drawable.flag_ca)),
                new DomainEntry(domainsArray[4], ContextCompat.getDrawable(getActivity(), R.drawable.flag_cn)),
                new DomainEntry(domainsArray[5], ContextCompat.getDrawable(getActivity(), R.drawable.flag_de)),
                new DomainEntry(domainsArray[6], ContextCompat.getDrawable(getActivity(), R.drawable.flag_uk)),
                new DomainEntry(domainsArray[7], ContextCompat.getDrawable(getActivity(), R.drawable.flag_es)),
                new DomainEntry(domainsArray[8], ContextCompat.getDrawable(getActivity(), R.drawable.flag_fr)),
                new DomainEntry(domainsArray[9], ContextCompat.getDrawable(getActivity(), R.drawable.flag_in)),
                new DomainEntry(domainsArray[10], ContextCompat.getDrawable(getActivity(), R.drawable.flag_it)),
                new DomainEntry(domainsArray[11], ContextCompat.getDrawable(getActivity(), R.drawable.flag_jp)),
                new DomainEntry(domainsArray[12], ContextCompat.getDrawable(getActivity(), R.drawable.flag_us)));

        final LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The list's size does not depend on its content, so RecyclerView can skip re-measuring
        // itself when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layout);

        // Link views and actions
        DomainAdapter adapter = new DomainAdapter(domains);
        recyclerView.setAdapter(adapter);
        actionButton.setOnClickListener(new ReturnClickListener(this));

        return view;
    }

    // Show selected domain in a button
    public static void showSelectedDomain(final DomainEntry entry) {
        // The select_domain string is a format taking the domain as its one argument; with a
        // format like "Use %s" and entry "amazon.es", the button reads "Use amazon.es".
        actionButton.setText(String.format(
                appContext.getResources().getString(R.string.select_domain), entry.getDomain()));
        actionButton.setVisibility(View.VISIBLE);
    }
}
