// Stand-in for an icon-font drawable builder, a renderer that is not rebuilt: it hands on to a
// plain solid GradientDrawable in the given colour, icon size.
package com.mikepenz.iconics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.mikepenz.material_design_iconic_typeface_library.a_2;

public class e {

    private final Context context;
    private int color;

    public e(Context context) {
        this.context = context;
    }

    public e a(a_2 icon) {
        return this;
    }

    public e a(int color) {
        this.color = color;
        return this;
    }

    public Drawable a() {
        // 24dp, the size of an action bar icon.
        int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setSize(size, size);
        return shape;
    }
}
