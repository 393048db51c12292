// Stand-in for the about-libraries configuration singleton: this app registers no listener and no
// bind hook, so both are null.
package com.mikepenz.aboutlibraries;

public class h {

    private static final h INSTANCE = new h();

    public static h a() {
        return INSTANCE;
    }

    public i b() {
        return null;
    }

    public j d() {
        return null;
    }
}
