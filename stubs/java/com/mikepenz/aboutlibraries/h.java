// Stand-in for the about-libraries configuration singleton: the listener and bind hook, null
// unless set.
package com.mikepenz.aboutlibraries;

public class h {

    private static final h INSTANCE = new h();

    private i listener;
    private j hook;

    public static h a() {
        return INSTANCE;
    }

    public i b() {
        return listener;
    }

    public j d() {
        return hook;
    }

    public void a(i listener) {
        this.listener = listener;
    }

    public void a(j hook) {
        this.hook = hook;
    }
}
