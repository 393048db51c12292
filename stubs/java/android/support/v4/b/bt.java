// Stand-in for the shrunk BigTextStyle name: hands on to
// android.support.v4.app.NotificationCompat.BigTextStyle.
package android.support.v4.b;

import android.support.v4.app.NotificationCompat;

public class bt extends NotificationCompat.BigTextStyle {

    public bt a(CharSequence text) {
        bigText(text);
        return this;
    }
}
