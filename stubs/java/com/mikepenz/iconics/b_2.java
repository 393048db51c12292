// Stand-in for a text icon styler, a renderer that is not rebuilt: the text is left as it is.
package com.mikepenz.iconics;

import android.content.Context;
import android.widget.TextView;

public class b_2 {

    public b_2 a(Context context) {
        return this;
    }

    public b_2 a(TextView textView) {
        return this;
    }

    public void a() {
    }
}
