package com.solmelio.trackerforamazon;

import android.app.Application;

import com.solmelio.trackerforamazon.utils.PreferencesStore;

/**
 * Holds the one PreferencesStore that the screens, tasks and receivers share.
 */
public class TrackerApplication extends Application {

    private static PreferencesStore preferencesStore;

    @Override
    public void onCreate() {
        super.onCreate();
        preferencesStore = new PreferencesStore(getApplicationContext());
    }

    public static PreferencesStore getPreferencesStore() {
        return preferencesStore;
    }
}
