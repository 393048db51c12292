package com.solmelio.trackerforamazon.listeners;

import com.solmelio.trackerforamazon.models.AmazonItem;

import java.util.List;

// Generic listener for calls involving multiple items
public interface ItemsListener {

    // Notify about items loaded
    void onItemsLoaded(final List<AmazonItem> items);

    /**
     * No network. Takes no arguments; items arrive only through onItemsLoaded.
     */
    void onError();
}
