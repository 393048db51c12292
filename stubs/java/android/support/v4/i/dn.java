// Stand-in for the shrunk ViewPager.PageTransformer name: hands on to
// android.support.v4.view.ViewPager.PageTransformer.
package android.support.v4.i;

import android.support.v4.view.ViewPager;
import android.view.View;

public interface dn extends ViewPager.PageTransformer {

    void a(View page, float position);

    @Override
    default void transformPage(View page, float position) {
        a(page, position);
    }
}
