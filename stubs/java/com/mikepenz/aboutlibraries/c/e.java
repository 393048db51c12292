// Stand-in for the about-libraries colour helper: the theme's colour for an attribute, else the
// colour resource.
package com.mikepenz.aboutlibraries.c;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

public class e {

    public static int a(Context ctx, int attr, int colorRes) {
        TypedValue value = new TypedValue();
        if (ctx.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return ContextCompat.getColor(ctx, colorRes);
    }
}
