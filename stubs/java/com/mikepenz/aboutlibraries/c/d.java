// Stand-in for the about-libraries ripple helper: keeps the id of the view the ripple is drawn on.
package com.mikepenz.aboutlibraries.c;

public class d {

    public final int a;

    public d(int rippleViewId) {
        this.a = rippleViewId;
    }
}
