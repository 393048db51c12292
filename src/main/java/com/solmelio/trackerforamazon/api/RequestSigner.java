/*
 * Builds signed Product Advertising API request URLs. getInstance sets up one HMAC-SHA256 Mac from
 * the secret key. sign merges the caller's parameters with the access key, the domain's associate
 * tag and a UTC timestamp, then sorts and encodes them. It signs GET, host, path and query as
 * separate lines and appends the signature. Every call on one instance uses that Mac, which
 * doFinal resets after each signature.
 */
package com.solmelio.trackerforamazon.api;

import com.solmelio.trackerforamazon.enums.AmazonDomain;
import com.solmelio.trackerforamazon.utils.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs Product Advertising API requests with HMAC-SHA256 of the canonical GET request
 */
public class RequestSigner {

    private static final String URI = "/onca/xml";
    private static final String ALGORITHM = "HmacSHA256";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final String host;
    private final String accessKey;
    private final Mac mac;

    private RequestSigner(String host, String accessKey, Mac mac) {
        this.host = host;
        this.accessKey = accessKey;
        this.mac = mac;
    }

    public static RequestSigner getInstance(String host, String accessKey, String secretKey)
            throws NoSuchAlgorithmException, InvalidKeyException {
        byte[] key = secretKey.getBytes(UTF8);
        if (key.length == 0) {
            // HMAC pads the key with zeros, so one zero byte signs like the empty key, which
            // SecretKeySpec refuses
            key = new byte[1];
        }
        Mac mac = Mac.getInstance(ALGORITHM);
        mac.init(new SecretKeySpec(key, ALGORITHM));
        return new RequestSigner(host, accessKey, mac);
    }

    /**
     * @param params "name=value" pairs joined by "&", values plain or already percent-encoded
     * @return the signed GET request URL
     */
    public String sign(AmazonDomain domain, String params) {
        // TreeMap keeps keys in String order, which puts upper-case names before lower-case ones.
        // A repeated name keeps its last value, and the fixed keys added below replace any that
        // the caller sent.
        Map<String, String> sorted = new TreeMap<>();
        for (String pair : params.split("&")) {
            int eq = pair.indexOf('=');
            // Each pair must contain '=', or indexOf returns -1 and substring throws. Values are
            // decoded here and encoded again below, so an already encoded value such as a%20b is
            // not encoded twice.
            sorted.put(pair.substring(0, eq), decode(pair.substring(eq + 1)));
        }
        sorted.put("AWSAccessKeyId", accessKey);
        sorted.put("AssociateTag", AppUtils.getAssociateTag(domain));
        // Locale.US keeps the digits ASCII, and the UTC zone makes the literal trailing Z correct.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        sorted.put("Timestamp", format.format(new Date()));

        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        String toSign = "GET\n" + host + "\n" + URI + "\n" + query;
        String signature = new String(Base64.encode(mac.doFinal(toSign.getBytes(UTF8))), UTF8);
        // The Base64 signature can contain +, / and =, so it is encoded before it is appended.
        return "http://" + host + URI + "?" + query + "&Signature=" + encode(signature);
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // RFC 3986 percent-encoding: %20 for spaces, %2A, plain ~
    static String encode(String value) {
        try {
            // For example, a b*~ becomes a+b*%7E from URLEncoder, then a%20b%2A~ after the
            // replacements.
            return URLEncoder.encode(value, "UTF-8")
                    .replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
