package com.solmelio.trackerforamazon.listeners;

import com.solmelio.trackerforamazon.enums.ValidationError;
import com.solmelio.trackerforamazon.models.AmazonItem;

/**
 * Receives a found item or a validation error
 */
public interface ItemListener {

    // Show found item
    void onItemLoaded(final AmazonItem item);

    // Some error occurred
    void onError(final ValidationError error);
}
