// Stand-in for the about-libraries header's special buttons, passed to the listener on a click.
package com.mikepenz.aboutlibraries;

public enum f {
    SPECIAL1,
    SPECIAL2,
    SPECIAL3
}
