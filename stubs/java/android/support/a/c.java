// Stand-in for the shrunk CustomTabsIntent.Builder name: hands on to
// android.support.customtabs.CustomTabsIntent.Builder.
package android.support.a;

import android.content.Context;
import android.support.customtabs.CustomTabsIntent;

public class c {

    private final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

    public c a(int color) {
        builder.setToolbarColor(color);
        return this;
    }

    public c a(Context context, int enterRes, int exitRes) {
        builder.setStartAnimations(context, enterRes, exitRes);
        return this;
    }

    public c b(Context context, int enterRes, int exitRes) {
        builder.setExitAnimations(context, enterRes, exitRes);
        return this;
    }

    public a_2 a() {
        return new a_2(builder.build());
    }
}
