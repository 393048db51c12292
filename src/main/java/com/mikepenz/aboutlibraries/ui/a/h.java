package com.mikepenz.aboutlibraries.ui.a;

import android.support.v7.widget.et;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.aboutlibraries.R;

/**
 * Looks up every child view once per holder and applies the text and divider colours here, so
 * binding only has to set content and visibility.
 */
public class h extends et {

    ImageView l;
    TextView r;
    View s;
    TextView m;
    TextView t;

    View n;
    Button o;
    Button p;
    Button q;

    public h(View v) {
        super(v);
        this.l = (ImageView) v.findViewById(R.id.aboutIcon);

        this.m = (TextView) v.findViewById(R.id.aboutName);
        this.m.setTextColor(com.mikepenz.aboutlibraries.c.e.a(v.getContext(), R.attr.about_libraries_title_openSource, R.color.about_libraries_title_openSource));

        this.n = v.findViewById(R.id.aboutSpecialContainer);

        this.o = (Button) v.findViewById(R.id.aboutSpecial1);
        this.p = (Button) v.findViewById(R.id.aboutSpecial2);
        this.q = (Button) v.findViewById(R.id.aboutSpecial3);

        this.r = (TextView) v.findViewById(R.id.aboutVersion);
        this.r.setTextColor(com.mikepenz.aboutlibraries.c.e.a(v.getContext(), R.attr.about_libraries_text_openSource, R.color.about_libraries_text_openSource));
        this.s = v.findViewById(R.id.aboutDivider);
        this.s.setBackgroundColor(com.mikepenz.aboutlibraries.c.e.a(v.getContext(), R.attr.about_libraries_dividerDark_openSource, R.color.about_libraries_dividerDark_openSource));
        this.t = (TextView) v.findViewById(R.id.aboutDescription);
        this.t.setTextColor(com.mikepenz.aboutlibraries.c.e.a(v.getContext(), R.attr.about_libraries_text_openSource, R.color.about_libraries_text_openSource));
    }
}
