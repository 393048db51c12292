// Stand-in for the about-libraries bind hook: called after the header's views are bound.
package com.mikepenz.aboutlibraries;

public interface j {

    void a(com.mikepenz.aboutlibraries.ui.a.h holder);
}
