/*
 * Passes a long press on the header icon to the global listener. The press is consumed only when a
 * listener exists and its onIconLongClicked returns true.
 */
package com.mikepenz.aboutlibraries.ui.item;

import android.view.View;

import com.mikepenz.aboutlibraries.LibsConfiguration;

class IconLongClickListener implements View.OnLongClickListener {
    final HeaderItem header;

    IconLongClickListener(HeaderItem header) {
        this.header = header;
    }

    @Override
    public boolean onLongClick(View v) {
        return LibsConfiguration.getInstance().getListener() != null && LibsConfiguration.getInstance().getListener().onIconLongClicked(v);
    }
}
