// Stand-in for the shrunk BigPictureStyle name: hands on to
// android.support.v4.app.NotificationCompat.BigPictureStyle.
package android.support.v4.b;

import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

public class ci extends NotificationCompat.BigPictureStyle {

    public ci a(Bitmap picture) {
        bigPicture(picture);
        return this;
    }
}
