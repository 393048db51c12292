/*
 * Cancel-button handler for the ProductLookupTask progress dialog: it cancels the task,
 * interrupting its background work, and then closes the dialog.
 */
package com.solmelio.trackerforamazon.utils;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final ProductLookupTask task;

    CancelClickListener(ProductLookupTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.cancel(true);
        dialog.dismiss();
    }
}
