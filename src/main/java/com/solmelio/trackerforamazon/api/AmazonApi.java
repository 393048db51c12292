/*
 * Queries the Amazon Product Advertising service for a domain and reads its XML replies. Each
 * public method builds a request signer for the domain's host, assembles and signs a query string,
 * and passes the URL to fetchDocument, which fetches and parses it. The extract helpers then read
 * the first matching elements. Both public methods return null when the signer cannot be built or
 * the fetch or parse fails.
 */
package com.solmelio.trackerforamazon.api;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.solmelio.trackerforamazon.models.AmazonItem;
import com.solmelio.trackerforamazon.enums.AmazonDomain;
import com.solmelio.trackerforamazon.utils.AppUtils;
import com.solmelio.trackerforamazon.utils.StringXor;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Client to Amazon product advertising API
 */
public class AmazonApi {

    private static String accessKey = StringXor.xor("", 40);
    private static String secretKey = StringXor.xor("", 39);

    /**
     * Search for item IDs
     *
     * @param domain    the domain to search in
     * @param term      the search term
     * @param pageIndex page index in result set
     * @return list of item IDs from this page, or null on error
     */
    public static List<String> searchItemIds(
            AmazonDomain domain, String term, Integer pageIndex) {
        RequestSigner signer;
        try {
            signer = RequestSigner.getInstance(
                    AppUtils.getWebServiceHost(domain), accessKey, secretKey);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // The term is encoded by RequestSigner.encode before joining; pageIndex is unboxed here,
        // so it must not be null.
        String params = "Service=AWSECommerceService&"
                + "Version=2013-08-01&"
                + "Operation=ItemSearch&"
                + "SearchIndex=All&"
                + "Keywords=" + RequestSigner.encode(term) + "&"
                + "ItemPage=" + Integer.toString(pageIndex) + "&"
                + "Availability=Available&"
                + "MerchantId=Amazon&"
                + "Condition=New&"
                + "ResponseGroup=Small";
        String request = signer.sign(domain, params);
        Log.d("Amazon API", "Request is \"" + params + "\"");

        Document doc = fetchDocument(request);
        // An empty list means the reply parsed but held no ASIN elements; null means signing
        // setup, fetch or parse failed.
        return doc != null ? extractAsins(doc) : null;
    }

    /**
     * Retrieves all information about an item
     *
     * @param domain the domain to lookup from
     * @param asin   the item ID
     * @return parsed record for the item
     */
    public static AmazonItem lookupProduct(AmazonDomain domain, String asin) {
        RequestSigner signer;
        try {
            signer = RequestSigner.getInstance(
                    AppUtils.getWebServiceHost(domain), accessKey, secretKey);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // The asin is appended as given, without the encoding applied to search terms.
        String params = "Service=AWSECommerceService&"
                + "Version=2013-08-01&"
                + "Operation=ItemLookup&"
                + "MerchantId=Amazon&"
                + "Condition=New&"
                + "ResponseGroup=Offers,"
                + "Small,"
                + "Images&"
                + "ItemId=" + asin;
        String request = signer.sign(domain, params);
        Log.d("Amazon API", "Request is \"" + params + "\"");

        Document doc = fetchDocument(request);

        try {
            // Blocks the calling thread 600 ms after every lookup, successful or not, so callers
            // looking up several items in turn space their requests at least that far apart. It
            // must stay off the UI thread.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Parse values
        if (doc != null) {
            // Each extractor reads the first matching element, so the record reflects the first
            // Title, DetailPageURL, LargeImage and Price in the reply.
            String title = extractTitle(doc);
            String productUrl = extractUrl(doc);
            String imageUrl = extractImageUrl(doc);
            String priceText = extractPriceText(doc);
            Double price = extractPrice(doc);

            return new AmazonItem(asin, title, productUrl, imageUrl, priceText, price, false);
        } else {
            return null;
        }
    }

    /**
     * Fetches an Amazon API document
     *
     * @param request the GET request for the api call
     * @return parsed document or null on error
     */
    private static Document fetchDocument(String request) {
        Document doc = null;
        try {
            // DocumentBuilder.parse treats the string as a URI, so this one call performs the GET
            // and parses the XML; any failure goes to Crashlytics and yields null.
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(request);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return doc;
    }

    /**
     * Extracts item IDs from a search result
     */
    private static List<String> extractAsins(Document doc) {
        List<String> asins = new ArrayList<>();
        // Texts are collected in document order, so the list keeps the order of the search
        // results.
        NodeList nl = doc.getElementsByTagName("ASIN");
        for (int i = 0; i < nl.getLength(); i++) {
            asins.add(nl.item(i).getTextContent());
        }
        return asins;
    }

    private static String extractTitle(Document doc) {
        return doc.getElementsByTagName("Title").item(0).getTextContent();
    }

    private static String extractUrl(Document doc) {
        return doc.getElementsByTagName("DetailPageURL").item(0).getTextContent();
    }

    private static String extractImageUrl(Document doc) {
        return doc.getElementsByTagName("LargeImage").item(0)
                .getFirstChild().getTextContent();
    }

    private static String extractPriceText(Document doc) {
        return doc.getElementsByTagName("Price").item(0)
                .getChildNodes().item(1).getTextContent();
    }

    private static Double extractPrice(Document doc) {
        // Stays 0.0 when the text holds no digits or the comma form fails to parse.
        Double price = 0.0;
        String priceText = doc.getElementsByTagName("Price").item(0)
                .getChildNodes().item(2).getTextContent();
        // Takes the first run of digits, optionally followed by one separator and more digits:
        // "EUR 12,99" matches 12,99 and "$15.49" matches 15.49.
        Matcher matcher = Pattern.compile("\\d+([.,]\\d+)?").matcher(priceText);
        if (matcher.find()) {
            String numberStr = matcher.group(0);
            // A comma is read as the decimal point through the French format, so 12,99 becomes
            // 12.99.
            if (numberStr.contains(",")) {
                // Uses a comma as decimal separator
                NumberFormat nf = NumberFormat.getInstance(Locale.FRANCE);
                try {
                    price = nf.parse(numberStr).doubleValue();
                } catch (ParseException ignored) {
                }
            } else {
                price = Double.parseDouble(numberStr);
            }
        }
        return price;
    }

}
