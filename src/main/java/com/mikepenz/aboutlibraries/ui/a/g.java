package com.mikepenz.aboutlibraries.ui.a;

import android.support.v7.widget.et;
import android.view.View;

public class g implements com.mikepenz.fastadapter.c.c {
    protected g() {
    }

    //creates the view holder for the given view
    @Override
    public et b(View v) {
        // Delegates to a, so callers that need the concrete h type can call a directly.
        return a(v);
    }

    public h a(View v) {
        return new h(v);
    }
}
