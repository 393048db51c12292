/*
 * Handles a tap on the first special header button. The global LibsConfiguration listener is asked
 * first, and only when there is none or it returns false does the tap fall back to a dialog
 * showing the button's HTML description.
 */
package com.mikepenz.aboutlibraries.ui.item;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.LibsConfiguration;

class Special1ClickListener implements View.OnClickListener {
    final HeaderItem header;
    final Context context;

    Special1ClickListener(HeaderItem header, Context context) {
        this.header = header;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (!(LibsConfiguration.getInstance().getListener() != null
                && LibsConfiguration.getInstance().getListener().onExtraClicked(view, Libs.SpecialButton.SPECIAL1))) {
            // The description is read from the shared LibsBuilder at click time. When it is empty,
            // the tap has no effect.
            if (!TextUtils.isEmpty(this.header.libsBuilder.aboutAppSpecial1Description)) {
                try {
                    // Any exception while building or showing the dialog is caught and ignored,
                    // and the tap then does nothing.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
                    builder.setMessage(Html.fromHtml(this.header.libsBuilder.aboutAppSpecial1Description));
                    builder.create().show();
                } catch (Exception ex) {
                }
            }
        }
    }
}
