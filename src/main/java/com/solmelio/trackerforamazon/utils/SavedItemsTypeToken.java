/*
 * Subclasses Gson's TypeToken so getType reports List<TrackedItem>, which PreferencesStore passes
 * to fromJson.
 */
package com.solmelio.trackerforamazon.utils;

import com.google.gson.reflect.TypeToken;
import com.solmelio.trackerforamazon.models.TrackedItem;

import java.util.List;

/**
 * Used only for Gson deserialization
 */
@SuppressWarnings("unused")
class SavedItemsTypeToken extends TypeToken<List<TrackedItem>> {
    final PreferencesStore store;
    SavedItemsTypeToken(final PreferencesStore store) {
        super();
        this.store = store;
    }
}
