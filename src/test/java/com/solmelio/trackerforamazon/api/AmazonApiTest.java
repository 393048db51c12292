package com.solmelio.trackerforamazon.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solmelio.trackerforamazon.AppTest;
import com.solmelio.trackerforamazon.enums.AmazonDomain;
import com.solmelio.trackerforamazon.models.AmazonItem;

import org.junit.Test;

import java.util.Arrays;

import amazonstandin.AmazonStandIn;

public class AmazonApiTest extends AppTest {

    @Test
    public void pricesWithCommaOrDotDecimalsAreParsed() {
        AmazonItem euro = AmazonApi.lookupProduct(AmazonDomain.DE, "B0STAND002");
        assertEquals(24.99, euro.getPrice(), 1e-9);
        assertEquals("EUR", euro.getCurrency());
        assertEquals("Kaffeemühle Edelstahl manuell", euro.getName());
        assertEquals(10.5, AmazonApi.lookupProduct(AmazonDomain.CO_UK, "B0STAND005").getPrice(), 1e-9);
        assertEquals(20.0, AmazonApi.lookupProduct(AmazonDomain.US, "B0STAND008").getPrice(), 1e-9);
    }

    @Test
    public void searchIsSignedAndKeywordsWithSpacesAndUmlautsMatch() {
        assertEquals(Arrays.asList("B0STAND002"),
                AmazonApi.searchItemIds(AmazonDomain.DE, "Kaffeemühle edelstahl", 1));
    }

    @Test
    public void unknownIdsAndRequestsThatFailTheSignatureGiveNoItem() throws Exception {
        assertNull(AmazonApi.lookupProduct(AmazonDomain.DE, "B0STAND005"));
        AmazonStandIn otherSecret = AmazonStandIn.start("another secret");
        try {
            assertNull(AmazonApi.lookupProduct(AmazonDomain.DE, "B0STAND001"));
        } finally {
            otherSecret.stop();
        }
    }
}
