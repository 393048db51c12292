// Stand-in for the about-libraries link movement method: hands on to the framework's.
package com.mikepenz.aboutlibraries.c;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

public class c {

    public static MovementMethod getInstance() {
        return LinkMovementMethod.getInstance();
    }
}
