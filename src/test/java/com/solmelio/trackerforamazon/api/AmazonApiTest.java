/*
 * Calls AmazonApi directly. A keyword search with a space and an umlaut must find one id, and two
 * calls must give null: one for an item the de store lacks and one for a request made while the
 * proxy expects another key.
 */
package com.solmelio.trackerforamazon.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solmelio.trackerforamazon.AppTest;
import com.solmelio.trackerforamazon.enums.AmazonDomain;

import org.junit.Test;

import java.util.Arrays;

import amazonstandin.AmazonStandIn;

public class AmazonApiTest extends AppTest {

    @Test
    public void searchIsSignedAndKeywordsWithSpacesAndUmlautsMatch() {
        assertEquals(Arrays.asList("B0STAND002"),
                AmazonApi.searchItemIds(AmazonDomain.DE, "Kaffeemühle edelstahl", 1));
    }

    @Test
    public void unknownIdsAndRequestsThatFailTheSignatureGiveNoItem() throws Exception {
        assertNull(AmazonApi.lookupProduct(AmazonDomain.DE, "B0STAND005"));
        // The new proxy checks signatures with a different key, so the lookup and the search both
        // fail and return null.
        AmazonStandIn otherSecret = AmazonStandIn.start("another secret");
        try {
            assertNull(AmazonApi.lookupProduct(AmazonDomain.DE, "B0STAND001"));
            assertNull(AmazonApi.searchItemIds(AmazonDomain.DE, "kaffee", 1));
        } finally {
            otherSecret.stop();
        }
    }
}
