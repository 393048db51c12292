/*
 * Builds the first-run onboarding pager: three informational slides sharing one accent background,
 * followed by a DomainListFragment slide, with a custom page transition. The skip button is
 * hidden, so the pager can only be left by paging through to the last slide. The notify and buyer
 * descriptions are format strings that receive the app title as their argument.
 */
package com.solmelio.trackerforamazon.activities;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.solmelio.trackerforamazon.R;
import com.solmelio.trackerforamazon.fragments.DomainListFragment;

public class IntroActivity extends AppIntro {

    @Override public void init(Bundle savedInstanceState) {
        addSlide(AppIntroFragment.newInstance(getString(R.string.intro_track_title),
                getString(R.string.intro_track_description),
                R.drawable.ic_gmi_time_history,
                ContextCompat.getColor(this, R.color.colorMainAccent)));
        addSlide(AppIntroFragment.newInstance(getString(R.string.intro_notify_title),
                String.format(getString(R.string.intro_notify_description), getString(R.string.app_title)),
                R.drawable.ic_gmi_mobile_button,
                ContextCompat.getColor(this, R.color.colorMainAccent)));
        addSlide(AppIntroFragment.newInstance(getString(R.string.intro_buyer_title),
                String.format(getString(R.string.intro_buyer_description), getString(R.string.app_title)),
                R.drawable.ic_gmi_money,
                ContextCompat.getColor(this, R.color.colorMainAccent)));
        // Added last, after the three informational slides, so it is the final page the user
        // reaches.
        addSlide(new DomainListFragment());
        showSkipButton(false);
        setCustomTransformer(new IntroPageTransformer(this));
    }

    @Override public void onSkipPressed() {

    }

    @Override public void onDonePressed() {

    }

    @Override public void onSlideChanged() {

    }
}
