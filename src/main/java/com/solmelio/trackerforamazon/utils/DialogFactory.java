package com.solmelio.trackerforamazon.utils;

import android.content.Context;
import android.support.v7.a.s;
import android.support.v7.a.t;

public class DialogFactory {

    /**
     * Builds the dialog but does not show it. The button's listener does nothing, so pressing it
     * runs no app code.
     */
    public static s createDialog(Context context, String title, String text) {
        return new t(context)
                .a(title)
                .b(text)
                .a(context.getResources().getString(android.R.string.ok), new NoOpClickListener())
                .a(false)
                .b();

    }
}
