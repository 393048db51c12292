package com.solmelio.trackerforamazon.activities;

import static com.solmelio.trackerforamazon.activities.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.solmelio.trackerforamazon.AppTest;
import com.solmelio.trackerforamazon.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

public class SettingsActivityTest extends AppTest {

    @Test
    public void showsStoreAndVersionAndOpensTheLicences() {
        store().setStore("co.uk");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Amazon.co.uk", settings.findPreference("prefStore").getSummary());
        assertEquals("Tracker for Amazon v1.0 (1)", settings.findPreference("prefVersion").getTitle());

        click(settings, 2);
        LicenseActivity licences = next(settings, LicenseActivity.class);
        assertEquals("Licenses", licences.getTitle());
        assertEquals("Tracker for Amazon", text(licences.findViewById(android.R.id.content),
                com.mikepenz.aboutlibraries.R.id.aboutName));
        assertEquals("Version 1.0 (1)", text(licences.findViewById(android.R.id.content),
                com.mikepenz.aboutlibraries.R.id.aboutVersion));
        RecyclerView list = (RecyclerView) licences.findViewById(com.mikepenz.aboutlibraries.R.id.about_libraries_list);
        assertEquals("Android Support Library\nThe Android Open Source Project, Apache License 2.0",
                ((TextView) list.getChildAt(1)).getText().toString());
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void alarmIsScheduledAtStartAndCancelledFromTheCheckbox() {
        store().setStore("de");
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        assertEquals(6 * 60 * 60 * 1000L, alarms.peekNextScheduledAlarm().interval);
        assertTrue(AppUtils.isNotificationScheduled(RuntimeEnvironment.getApplication()));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, 1);
        assertFalse(store().getNotificationsEnabled());
        assertNull(alarms.peekNextScheduledAlarm());
        assertFalse(AppUtils.isNotificationScheduled(settings));
    }

    // Taps the preference row at the position, as the user does
    private static void click(SettingsActivity settings, int position) {
        ListView list = settings.getListView();
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
    }
}
