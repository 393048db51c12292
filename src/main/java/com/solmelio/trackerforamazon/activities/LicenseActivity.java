/*
 * Shows the open-source library list using the about-libraries screen, configured with a title, a
 * light theme with a dark toolbar, and the app icon and version.
 */
package com.solmelio.trackerforamazon.activities;

import android.content.Intent;
import android.os.Bundle;

import com.solmelio.trackerforamazon.R;
import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.ui.LibsActivity;

public class LicenseActivity extends LibsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent libInfo = new LibsBuilder()
                .withActivityTitle(getResources().getString(R.string.title_licenses))
                .withActivityStyle(Libs.ActivityStyle.LIGHT_DARK_TOOLBAR)
                .withAboutIconShown(true)
                .withAboutVersionShown(true)
                .intent(this);
        // Replaces the launching intent before super.onCreate so the base class builds its screen
        // from these settings.
        setIntent(libInfo);
        super.onCreate(savedInstanceState);
    }
}
