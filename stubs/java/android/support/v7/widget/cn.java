// Stand-in for the shrunk LinearLayoutManager name: hands on to
// android.support.v7.widget.LinearLayoutManager.
package android.support.v7.widget;

import android.content.Context;

public class cn extends LinearLayoutManager {

    public cn(Context context) {
        super(context);
    }

    public void a(int orientation) {
        setOrientation(orientation);
    }
}
