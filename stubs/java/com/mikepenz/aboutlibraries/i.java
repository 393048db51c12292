// Stand-in for the about-libraries listener: gets the header's icon and special button clicks.
package com.mikepenz.aboutlibraries;

import android.view.View;

public interface i {

    void a(View v);

    boolean b(View v);

    boolean a(View v, f special);
}
