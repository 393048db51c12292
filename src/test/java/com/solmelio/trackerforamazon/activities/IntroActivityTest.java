/*
 * Drives a first launch end to end. Without a store set in this test, MainActivity finishes at
 * once and hands over to IntroActivity. The test pages through its four slides and checks the page
 * transformer's scale on the slide beside the current one. It then picks the sixth store in the
 * domain list and checks that the pick is saved and leads back to MainActivity.
 */
package com.solmelio.trackerforamazon.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.solmelio.trackerforamazon.AppTest;
import com.solmelio.trackerforamazon.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IntroActivityTest extends AppTest {

    @Test
    public void storePickedAfterTheSlidesIsSavedAndOpensHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        IntroActivity intro = next(main, IntroActivity.class);

        ViewPager pager = (ViewPager) intro.findViewById(com.github.paolorotolo.appintro.R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        // Each page change posts work to the main looper, and idling it lets the pager lay out and
        // transform its children before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The slide left of the centre fades and shrinks through IntroPageTransformer
        float smallest = 1;
        for (int i = 0; i < pager.getChildCount(); i++) {
            smallest = Math.min(smallest, pager.getChildAt(i).getScaleX());
        }
        // The minimum starts at 1 and only drops if some child was shrunk, so 0.85 shows the
        // transformer ran on the neighbouring slide.
        assertEquals(0.85f, smallest, 0.001f);

        RecyclerView domains = (RecyclerView) intro.findViewById(R.id.domain_list_view);
        Button select = (Button) intro.findViewById(R.id.domain_button);
        assertEquals(View.GONE, select.getVisibility());
        // Scrolling first makes the row at position 5 bound, because
        // findViewHolderForAdapterPosition gives null for a row that is not laid out.
        domains.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        domains.findViewHolderForAdapterPosition(5).itemView.performClick();

        assertEquals("de", store().getStore());
        assertEquals(View.VISIBLE, select.getVisibility());
        assertEquals("Continue with amazon.de", select.getText().toString());
        select.performClick();
        assertTrue(intro.isFinishing());
        next(intro, MainActivity.class);
    }
}
