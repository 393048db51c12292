package com.solmelio.trackerforamazon.utils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads Amazon store product URLs (/dp/<id> or /gp/product/<id>) and compares prices
 */
public class UrlParser {

    // Group 1 is the store's domain code, group 2 the item id
    private static final Pattern PRODUCT_URL = Pattern.compile(
            "(?:https?://)?(?:[\\w-]+\\.)*amazon\\.([a-z]+(?:\\.[a-z]+)*)"
                    + "/(?:[^\\s?#]*/)?(?:dp|gp/product)/([A-Z0-9]{10})[^\\s]*",
            Pattern.CASE_INSENSITIVE);

    public static boolean isProductUrl(final String text) {
        return PRODUCT_URL.matcher(text).find();
    }

    // The first product URL in the text, or null
    public static String extractUrl(final String text) {
        Matcher matcher = PRODUCT_URL.matcher(text);
        return matcher.find() ? matcher.group() : null;
    }

    // Store and item id alone, e.g. https://www.amazon.de/dp/<id>
    public static String cleanUrl(final String url) {
        Matcher matcher = PRODUCT_URL.matcher(url);
        if (!matcher.find()) {
            return url;
        }
        return "https://www.amazon." + matcher.group(1).toLowerCase(Locale.US)
                + "/dp/" + matcher.group(2);
    }

    public static String getAsin(final String url) {
        Matcher matcher = PRODUCT_URL.matcher(url);
        return matcher.find() ? matcher.group(2) : null;
    }

    public static String getProductId(final String url) {
        return getAsin(url);
    }

    // The product URL host's part after "amazon.", e.g. "co.uk", or null
    public static String getDomainCode(final String url) {
        Matcher matcher = PRODUCT_URL.matcher(url);
        return matcher.find() ? matcher.group(1).toLowerCase(Locale.US) : null;
    }

    public static String parseDomainCode(final String url) {
        return getDomainCode(url);
    }

    // Percent of the old price, positive for a drop
    public static double getPercentDifference(final double newPrice, final double oldPrice) {
        return (oldPrice - newPrice) / oldPrice * 100;
    }

    public static boolean isPriceIncrease(final double oldPrice, final double newPrice) {
        return newPrice > oldPrice;
    }
}
