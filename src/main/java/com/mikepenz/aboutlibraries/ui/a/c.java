package com.mikepenz.aboutlibraries.ui.a;

import android.view.View;

class c implements View.OnLongClickListener {
    final a_2 a;

    c(a_2 header) {
        this.a = header;
    }

    @Override
    public boolean onLongClick(View v) {
        // Consumes the long click only when a listener is registered and it returns true.
        return com.mikepenz.aboutlibraries.h.a().b() != null && com.mikepenz.aboutlibraries.h.a().b().b(v);
    }
}
