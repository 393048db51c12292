// Stand-in for the about-libraries screen styles: each gives the toolbar's background and
// title colours.
package com.mikepenz.aboutlibraries;

import android.graphics.Color;

public enum d {
    LIGHT_DARK_TOOLBAR(0xFF212121, Color.WHITE);

    public final int a;
    public final int b;

    d(int toolbarColor, int titleColor) {
        this.a = toolbarColor;
        this.b = titleColor;
    }
}
