package com.solmelio.trackerforamazon.listeners;

import java.util.List;

// Listener for item ids found by a search
public interface IdsListener {

    // Notify about the ids found
    void onIdsLoaded(final List<String> ids);

    /**
     * No network or a failed request. Takes no arguments; ids arrive only through onIdsLoaded.
     */
    void onError();
}
