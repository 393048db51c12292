// Stand-in for the fast-adapter list item: its type, layout, holder factory and binding.
package com.mikepenz.fastadapter.b;

import android.support.v7.widget.et;

public abstract class a_2<Item, VH extends et> {

    public abstract int b();

    public abstract int c();

    // whether the item's view is enabled
    public abstract boolean a();

    public void a(VH vh) {
        vh.a.setEnabled(a());
    }

    public abstract com.mikepenz.fastadapter.c.c<? extends VH> d();
}
