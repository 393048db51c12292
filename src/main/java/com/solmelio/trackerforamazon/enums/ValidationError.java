package com.solmelio.trackerforamazon.enums;

/**
 * Type of possible errors when validating intents and products
 */
public enum ValidationError {
    /**
     * Passed to ItemListener.onError: PRODUCT_NOT_VALID for products, INTENT_NOT_VALID for
     * intents.
     */
    PRODUCT_NOT_VALID, INTENT_NOT_VALID
}
