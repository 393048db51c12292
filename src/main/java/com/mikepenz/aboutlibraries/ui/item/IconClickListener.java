package com.mikepenz.aboutlibraries.ui.item;

import android.view.View;

import com.mikepenz.aboutlibraries.LibsConfiguration;

class IconClickListener implements View.OnClickListener {
    final HeaderItem header;

    IconClickListener(HeaderItem header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        // Hands the icon click to the registered listener; without one the click has no effect.
        if (LibsConfiguration.getInstance().getListener() != null) {
            LibsConfiguration.getInstance().getListener().onIconClicked(v);
        }
    }
}
