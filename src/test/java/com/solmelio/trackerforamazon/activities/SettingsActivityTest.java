/*
 * Checks the settings screen: the saved store and the app version shown in its preferences, and
 * the licence screen it opens. It also checks the periodic price alarm that MainActivity schedules
 * on launch and that the notifications checkbox cancels. click taps preference rows by position,
 * so positions 1 and 2 tie these tests to the order of the preference list.
 */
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

import com.mikepenz.aboutlibraries.R;
import com.solmelio.trackerforamazon.AppTest;
import com.solmelio.trackerforamazon.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

public class SettingsActivityTest extends AppTest {

    @Test
    public void showsStoreAndVersionAndOpensTheLicences() throws Exception {
        store().setStore("co.uk");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Amazon.co.uk", settings.findPreference("prefStore").getSummary());
        assertEquals("Tracker for Amazon v1.0 (1)", settings.findPreference("prefVersion").getTitle());

        // Row 2 opens LicenseActivity.
        click(settings, 2);
        LicenseActivity licences = next(settings, LicenseActivity.class);
        assertEquals("Licenses", licences.getSupportActionBar().getTitle());
        RecyclerView list = (RecyclerView) licences.findViewById(R.id.cardListView);
        // The list fills asynchronously, and waiting for more than two rows makes sure the app
        // header and the first library card are bound.
        await(() -> list.getChildCount() > 2);
        assertEquals("Tracker for Amazon", text(list, R.id.aboutName));
        assertEquals("Version 1.0 (1)", text(list, R.id.aboutVersion));
        assertEquals("Android Support Library", text(list.getChildAt(2), R.id.libraryName));
        assertEquals("The Android Open Source Project", text(list.getChildAt(2), R.id.libraryCreator));
        // 12 counts every adapter row, so adding or removing a listed library changes it.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void alarmIsScheduledAtStartAndCancelledFromTheCheckbox() {
        store().setStore("de");
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        // 6 * 60 * 60 * 1000 ms is a repeat interval of six hours.
        assertEquals(6 * 60 * 60 * 1000L, alarms.peekNextScheduledAlarm().interval);
        assertTrue(AppUtils.isNotificationScheduled(RuntimeEnvironment.getApplication()));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Row 1 is the notifications checkbox: unchecking it stores false, removes the alarm and
        // makes isNotificationScheduled report false.
        click(settings, 1);
        assertFalse(store().getNotificationsEnabled());
        assertNull(alarms.peekNextScheduledAlarm());
        assertFalse(AppUtils.isNotificationScheduled(settings));
    }

    // Taps the preference row at the position, as the user does
    private static void click(SettingsActivity settings, int position) {
        ListView list = settings.getListView();
        // The view may be null here because the list's item click handling uses only the position
        // and id.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
    }
}
