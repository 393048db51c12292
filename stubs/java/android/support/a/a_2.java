// Stand-in for the shrunk CustomTabsIntent name, built by c: hands on to
// android.support.customtabs.CustomTabsIntent.
package android.support.a;

import android.app.Activity;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;

public class a_2 {

    private final CustomTabsIntent intent;

    a_2(CustomTabsIntent intent) {
        this.intent = intent;
    }

    public void a(Activity activity, Uri url) {
        intent.launchUrl(activity, url);
    }
}
