package com.mikepenz.aboutlibraries.ui.a;

import android.content.Context;
import android.support.v7.a.t;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

class f implements View.OnClickListener {
    final a_2 b;
    final Context a;

    f(a_2 header, Context context) {
        this.b = header;
        this.a = context;
    }

    @Override
    public void onClick(View view) {
        // A registered listener gets the first chance. Only when there is none, or it returns
        // false, is the special 3 HTML text shown in a dialog. Exceptions are swallowed, so a
        // failure leaves the click without effect.
        if (!(com.mikepenz.aboutlibraries.h.a().b() != null
                && com.mikepenz.aboutlibraries.h.a().b().a(view, com.mikepenz.aboutlibraries.f.SPECIAL3))) {
            if (!TextUtils.isEmpty(this.b.a.u)) {
                try {
                    t builder = new t(this.a);
                    builder.b(Html.fromHtml(this.b.a.u));
                    builder.b().show();
                } catch (Exception ex) {
                }
            }
        }
    }
}
