/*
 * Dialog button listener that does nothing, so a click only triggers the dialog's default
 * dismissal.
 */
package com.solmelio.trackerforamazon.utils;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // do nothing
    }
}
