/*
 * Plain JUnit checks of UrlParser, with no Android runtime. They cover product links in dp and
 * gp/product form, with or without www and with text and a query around them, and strings that
 * must not count as product links.
 */
package com.solmelio.trackerforamazon.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UrlParserTest {

    @Test
    public void productUrlsInEitherFormAreReadWithTheirIdAndStore() {
        String shared = "Look at this: https://www.amazon.co.uk/Some-Mug/dp/B0STAND005/ref=sr_1?tag=x cheap!";
        assertTrue(UrlParser.isProductUrl(shared));
        String url = UrlParser.extractUrl(shared);
        assertEquals("https://www.amazon.co.uk/Some-Mug/dp/B0STAND005/ref=sr_1?tag=x", url);
        // cleanUrl keeps the scheme, host and dp path with the ASIN, dropping the title segment,
        // the ref part and the query.
        assertEquals("https://www.amazon.co.uk/dp/B0STAND005", UrlParser.cleanUrl(url));
        assertEquals("B0STAND005", UrlParser.getAsin(url));
        assertEquals("co.uk", UrlParser.getDomainCode(url));

        String product = "http://amazon.de/gp/product/B0STAND001";
        assertTrue(UrlParser.isProductUrl(product));
        assertEquals("B0STAND001", UrlParser.getProductId(product));
        // Without www, the store code is still read from the host.
        assertEquals("de", UrlParser.parseDomainCode(product));
        assertEquals("com", UrlParser.getDomainCode("https://www.amazon.com/dp/B0STAND008"));
    }

    @Test
    public void shortLinksAndOtherTextAreNoProductUrls() {
        assertFalse(UrlParser.isProductUrl("https://amzn.to/2abcDEF"));
        assertFalse(UrlParser.isProductUrl("https://www.amazon.de/s?k=kaffee"));
        assertFalse(UrlParser.isProductUrl("kaffee"));
    }
}
