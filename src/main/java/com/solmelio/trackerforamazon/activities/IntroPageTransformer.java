/*
 * Fades and shrinks intro pages as they slide, driven by the pager's position value, where 0 is
 * the centred page and -1 or 1 is one full page to the side; pages further out are made fully
 * transparent.
 */
package com.solmelio.trackerforamazon.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

public class IntroPageTransformer implements ViewPager.PageTransformer {

	final IntroActivity intro;

	public IntroPageTransformer(IntroActivity intro) {
		this.intro = intro;
	}

	@Override
	public void transformPage(View page, float position) {
		int pageWidth = page.getWidth();
		int pageHeight = page.getHeight();

        float minScale = 0.85f;
        float minAlpha = 0.5f;

        if (position < -1) {
            page.setAlpha(0);

        } else if (position <= 1) {

            // Scale falls linearly with distance but never below 0.85, and alpha maps that scale
            // from 0.85..1 onto 0.5..1. At position 0.1 the scale is 0.9 and alpha is 0.5 + 0.05 /
            // 0.15 * 0.5, about 0.67; from |position| 0.15 outward the scale stays 0.85 and alpha
            // stays 0.5.
            float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                page.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                page.setTranslationX(-horzMargin + vertMargin / 2);
            }

            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

            page.setAlpha(minAlpha + (scaleFactor - minScale) /
                    (1 - minScale) * (1 - minAlpha));

        } else {
            page.setAlpha(0);
        }
	}
}
