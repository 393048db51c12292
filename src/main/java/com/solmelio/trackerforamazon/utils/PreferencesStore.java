/*
 * Wraps the app's default SharedPreferences: the chosen store string, the notifications switch,
 * the saved TrackedItem list held as one Gson JSON string, and the search history as a string set.
 * One editor is created up front and every setter commits synchronously through it.
 */
package com.solmelio.trackerforamazon.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.solmelio.trackerforamazon.models.TrackedItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PreferencesStore {

    /**
     * Preference keys; changing one makes values stored under the old key unreadable.
     */
    private final String storeKey = "prefStore";
    private final String notificationsKey = "prefEnableNotifications";
    private final String trackedItemsKey = "prefTrackedItems";
    private final String savedItemsKey = "prefSavedItems";
    private final String searchHistoryKey = "prefSearchHistory";

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public PreferencesStore(final Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();
    }

    public String getStore() {
        return sharedPreferences.getString(storeKey, "");
    }

    public void setStore(final String store) {
        editor.putString(storeKey, store);
        editor.commit();
    }

    /**
     * Notifications count as on until the preference is set otherwise.
     */
    public Boolean getNotificationsEnabled() {
        return sharedPreferences.getBoolean(notificationsKey, true);
    }

    public List<TrackedItem> getSavedItems() {
        List<TrackedItem> items = new ArrayList<>();
        Gson gson = new Gson();
        String json = sharedPreferences.getString(savedItemsKey, "");
        if (!json.isEmpty()) {
            // The TypeToken subclass carries the generic type List<TrackedItem>, which a plain
            // List.class would lose, so Gson builds TrackedItem objects instead of maps.
            items = gson.fromJson(json, new SavedItemsTypeToken(this).getType());
        }
        return items;
    }

    public void setSavedItems(final List<TrackedItem> items) {
        Gson gson = new Gson();
        String json = gson.toJson(items);
        editor.putString(savedItemsKey, json);
        editor.commit();
    }

    public Set<String> getSearchHistory() {
        return sharedPreferences.getStringSet(searchHistoryKey, new HashSet<String>());
    }

    public void setSearchHistory(final Set<String> searchHistory) {
        // Removing and committing first makes the following put a real change even when the caller
        // passes back the set instance from getSearchHistory, which SharedPreferences would
        // otherwise treat as unchanged.
        editor.remove(searchHistoryKey);
        editor.commit();
        editor.putStringSet(searchHistoryKey, searchHistory);
        editor.commit();
    }
}
