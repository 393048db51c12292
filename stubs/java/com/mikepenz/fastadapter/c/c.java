// Stand-in for the fast-adapter view holder factory.
package com.mikepenz.fastadapter.c;

import android.support.v7.widget.et;
import android.view.View;

public interface c<VH extends et> {

    VH b(View v);
}
