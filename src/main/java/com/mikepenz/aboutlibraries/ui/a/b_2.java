package com.mikepenz.aboutlibraries.ui.a;

import android.view.View;

class b_2 implements View.OnClickListener {
    final a_2 a;

    b_2(a_2 header) {
        this.a = header;
    }

    @Override
    public void onClick(View v) {
        // Hands the icon click to the registered listener; without one the click has no effect.
        if (com.mikepenz.aboutlibraries.h.a().b() != null) {
            com.mikepenz.aboutlibraries.h.a().b().a(v);
        }
    }
}
