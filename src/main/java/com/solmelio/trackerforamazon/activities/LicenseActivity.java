package com.solmelio.trackerforamazon.activities;

import android.content.Intent;
import android.os.Bundle;

import com.solmelio.trackerforamazon.R;
import com.mikepenz.aboutlibraries.ui.LibsActivity;

public class LicenseActivity extends LibsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent libInfo = new com.mikepenz.aboutlibraries.g()
                .a(getResources().getString(R.string.title_licenses))
                .a(com.mikepenz.aboutlibraries.d.LIGHT_DARK_TOOLBAR)
                .a(true)
                .b(true)
                .a(this);
        // The built intent must be set before super.onCreate so the libraries screen is configured
        // from it.
        setIntent(libInfo);
        super.onCreate(savedInstanceState);
    }
}
