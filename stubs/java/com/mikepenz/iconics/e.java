// Stand-in for an icon-font drawable builder, a renderer that is not rebuilt. The icon font isn't
// here, so it gives no drawable: the toolbar then shows the menu item's title instead.
package com.mikepenz.iconics;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.mikepenz.material_design_iconic_typeface_library.a_2;

public class e {

    public e(Context context) {
    }

    public e a(a_2 icon) {
        return this;
    }

    public e a(int color) {
        return this;
    }

    public Drawable a() {
        return null;
    }
}
