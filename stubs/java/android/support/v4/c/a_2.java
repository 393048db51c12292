// Stand-in for the shrunk ContextCompat name: hands on to android.support.v4.content.ContextCompat.
package android.support.v4.c;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class a_2 {

    public static int b(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
