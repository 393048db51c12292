package com.solmelio.trackerforamazon.listeners;

import java.util.List;

// Listener for search history operations
public interface HistoryListener {

    // Notify about loaded search history
    void onHistoryLoaded(final List<String> urls);

    /**
     * Takes no arguments; URLs arrive only through onHistoryLoaded.
     */
    void onClear();
}
