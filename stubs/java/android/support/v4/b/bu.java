// Stand-in for the shrunk NotificationCompat.Builder name: hands on to
// android.support.v4.app.NotificationCompat.Builder.
package android.support.v4.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

public class bu extends NotificationCompat.Builder {

    @SuppressWarnings("deprecation")
    public bu(Context context) {
        super(context);
    }

    public bu a(PendingIntent intent) {
        setContentIntent(intent);
        return this;
    }

    public bu a(int icon) {
        setSmallIcon(icon);
        return this;
    }

    public bu a(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    public bu b(CharSequence text) {
        setContentText(text);
        return this;
    }

    public bu a(Uri sound) {
        setSound(sound);
        return this;
    }

    public bu a(long when) {
        setWhen(when);
        return this;
    }

    public bu b(boolean autoCancel) {
        setAutoCancel(autoCancel);
        return this;
    }

    public bu a(boolean showWhen) {
        setShowWhen(showWhen);
        return this;
    }

    public bu a(NotificationCompat.Style style) {
        setStyle(style);
        return this;
    }

    public Notification b() {
        return build();
    }
}
