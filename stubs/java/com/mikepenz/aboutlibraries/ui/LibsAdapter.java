// Stand-in for the about-libraries list adapter: the header item first, then one text row per
// library.
package com.mikepenz.aboutlibraries.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.et;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mikepenz.aboutlibraries.ui.a.a_2;
import com.mikepenz.aboutlibraries.ui.a.h;

import java.util.List;

public class LibsAdapter extends RecyclerView.Adapter<et> {

    private final a_2 header;
    private final List<String> rows;

    public LibsAdapter(a_2 header, List<String> rows) {
        this.header = header;
        this.rows = rows;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? header.b() : 0;
    }

    @Override
    public et onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == header.b()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(header.c(), parent, false);
            return header.d().b(v);
        }
        TextView row = new TextView(parent.getContext());
        int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new et(row);
    }

    @Override
    public void onBindViewHolder(et holder, int position) {
        if (position == 0) {
            header.a((h) holder);
        } else {
            ((TextView) holder.a).setText(rows.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size() + 1;
    }
}
