// Stand-in for the shrunk MenuItemCompat name: hands on to android.support.v4.view.MenuItemCompat.
package android.support.v4.i;

import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;
import android.view.View;

public class ar {

    public static View a(MenuItem item) {
        return MenuItemCompat.getActionView(item);
    }
}
