// Stand-in for the about-libraries builder: holds the screen's settings and travels to
// LibsActivity as an Intent extra.
package com.mikepenz.aboutlibraries;

import android.content.Context;
import android.content.Intent;

import com.mikepenz.aboutlibraries.ui.LibsActivity;

import java.io.Serializable;

public class g implements Serializable {

    public static final String EXTRA = "com.mikepenz.aboutlibraries.g";

    public String activityTitle;
    public d activityStyle;

    public Boolean j = false;
    public String k;
    public Boolean l = false;
    public String m;
    public Boolean n = false;
    public Boolean o = false;
    public String p;
    public String q;
    public String r;
    public String s;
    public String t;
    public String u;

    public g a(String title) {
        this.activityTitle = title;
        return this;
    }

    public g a(d style) {
        this.activityStyle = style;
        return this;
    }

    public g a(boolean showIcon) {
        this.j = showIcon;
        return this;
    }

    public g b(boolean showVersion) {
        this.l = showVersion;
        return this;
    }

    public Intent a(Context ctx) {
        Intent intent = new Intent(ctx, LibsActivity.class);
        intent.putExtra(EXTRA, this);
        return intent;
    }
}
