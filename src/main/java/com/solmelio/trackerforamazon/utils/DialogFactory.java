/*
 * Builds a titled message dialog whose only button is OK, with a listener that does nothing. The
 * dialog is not cancelable, so back or a tap outside cannot close it; only the button can.
 */
package com.solmelio.trackerforamazon.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public class DialogFactory {

    public static AlertDialog createDialog(Context context, String title, String text) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(context.getResources().getString(android.R.string.ok), new NoOpClickListener())
                .setCancelable(false)
                .create();

    }
}
