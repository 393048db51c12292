/*
 * Settings screen whose store and version entries get their text once on creation. While the
 * screen is resumed, it listens for preference changes and reschedules notifications when the
 * notifications checkbox changes.
 */
package com.solmelio.trackerforamazon.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.lb.material_preferences_library.custom_preferences.CheckBoxPreference;
import com.lb.material_preferences_library.custom_preferences.Preference;
import com.solmelio.trackerforamazon.R;
import com.solmelio.trackerforamazon.TrackerApplication;
import com.solmelio.trackerforamazon.utils.AppUtils;
import com.solmelio.trackerforamazon.utils.PreferencesStore;

public class SettingsActivity extends com.lb.material_preferences_library.b_2
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    private SharedPreferences preferences;
    private PreferencesStore store;
    private CheckBoxPreference notificationsPreference;

    @Override
    protected int a() {
        return R.xml.preferences;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        store = TrackerApplication.getPreferencesStore();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        Preference storePreference = (Preference) findPreference("prefStore");
        Preference versionPreference = (Preference) findPreference("prefVersion");
        notificationsPreference = (CheckBoxPreference) findPreference("prefEnableNotifications");

        showStoreSummary(storePreference);
        showVersionTitle(versionPreference);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so changes made while the screen is in
        // the background are not handled here.
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    private void showStoreSummary(Preference preference) {
        // Shows the saved store code after "Amazon."; for example, code co.uk gives Amazon.co.uk.
        preference.setSummary(String.format("Amazon.%s", store.getStore()));
    }

    private void showVersionTitle(Preference preference) {
        String versionName = AppUtils.getVersionName(this);
        int versionCode = AppUtils.getVersionCode(this);
        // The title reads as the app title, then " v" and the version name, then the version code
        // in parentheses.
        preference.setTitle(getResources().getString(R.string.app_title) +
                " v" + versionName + " (" + versionCode + ")");
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Compares the preference found for the changed key with the notifications checkbox by
        // reference; changes to any other key do nothing.
        Preference pref = (Preference) findPreference(key);
        if(pref == notificationsPreference) {
            AppUtils.scheduleNotifications(this, notificationsPreference.a());
        }
    }
}
