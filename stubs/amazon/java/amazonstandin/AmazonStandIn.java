/*
 * Stand-in for the Amazon Product Advertising API: an HTTP proxy on the loopback that answers
 * /onca/xml ItemSearch and ItemLookup from catalog.tsv beside it, and /images/ with a placeholder.
 */
package amazonstandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class AmazonStandIn {

    private static final String LOOPBACK = "127.0.0.1";

    private final HttpServer server;
    private final byte[] key;
    // store code, item id, title, amount in cents, currency code, formatted price
    private final List<String[]> catalog = new ArrayList<>();

    private AmazonStandIn(String secret) throws IOException {
        byte[] bytes = secret.getBytes(StandardCharsets.UTF_8);
        // HMAC pads the key with zeros: one zero byte signs like the empty key
        key = bytes.length == 0 ? new byte[1] : bytes;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                AmazonStandIn.class.getResourceAsStream("catalog.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    catalog.add(line.split("\t"));
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(LOOPBACK, 0), 0);
        server.createContext("/onca/xml", this::api);
        server.createContext("/images/", this::image);
        server.start();
    }

    /**
     * Starts on a free loopback port and makes it the JVM's HTTP proxy
     *
     * @param secret the key Signatures must verify with ("" as in the app)
     */
    public static AmazonStandIn start(String secret) throws IOException {
        AmazonStandIn standIn = new AmazonStandIn(secret);
        System.setProperty("http.proxyHost", LOOPBACK);
        System.setProperty("http.proxyPort", Integer.toString(standIn.getPort()));
        return standIn;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private void api(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        // A proxied request line holds the absolute URI; otherwise the Host header names the host
        String host = (uri.getHost() != null ? uri.getHost()
                : exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", ""))
                .toLowerCase(Locale.ROOT);
        String store = host.replaceFirst("^webservices\\.amazon\\.", "");
        Map<String, String> params = new TreeMap<>();
        for (String pair : (uri.getRawQuery() == null ? "" : uri.getRawQuery()).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String signature = params.remove("Signature");
        String operation = params.get("Operation");
        // Only presence is checked for AWSAccessKeyId, AssociateTag and Timestamp; Amazon's
        // service also rejects a request whose Timestamp is too far from the current time.
        if (signature == null || operation == null || !params.containsKey("AWSAccessKeyId")
                || !params.containsKey("AssociateTag") || !params.containsKey("Timestamp")) {
            send(exchange, 400, "text/plain", "Missing parameter".getBytes(StandardCharsets.UTF_8));
        } else if (!signature.equals(sign(host, uri.getRawPath(), params))) {
            send(exchange, 403, "text/plain", "Signature mismatch".getBytes(StandardCharsets.UTF_8));
        } else if (operation.equals("ItemSearch") && params.containsKey("Keywords")
                && params.containsKey("ItemPage")) {
            int page = Integer.parseInt(params.get("ItemPage"));
            StringBuilder xml = new StringBuilder("<ItemSearchResponse><Items>");
            int found = 0;
            for (String[] item : catalog) {
                // Only matches count, 10 a page
                if (item[0].equals(store) && matches(item[2], params.get("Keywords"))
                        && found++ / 10 == page - 1) {
                    xml.append("<Item><ASIN>").append(item[1]).append("</ASIN></Item>");
                }
            }
            sendXml(exchange, xml.append("</Items></ItemSearchResponse>").toString());
        } else if (operation.equals("ItemLookup") && params.containsKey("ItemId")) {
            String[] item = null;
            for (String[] entry : catalog) {
                if (entry[0].equals(store) && entry[1].equals(params.get("ItemId"))) {
                    item = entry;
                }
            }
            if (item == null) {
                send(exchange, 404, "text/plain", "Unknown item".getBytes(StandardCharsets.UTF_8));
                return;
            }
            // ResponseGroup is ignored, so every lookup returns the same fixed fields, whereas
            // Amazon's reply depends on the response groups requested.
            sendXml(exchange, "<ItemLookupResponse><Items><Item><ASIN>" + item[1] + "</ASIN>"
                    + "<DetailPageURL>https://www.amazon." + store + "/dp/" + item[1]
                    + "</DetailPageURL><LargeImage><URL>http://" + host + "/images/" + item[1]
                    + ".png</URL></LargeImage><ItemAttributes><Title>" + escape(item[2])
                    + "</Title></ItemAttributes><Offers><Offer><OfferListing><Price><Amount>"
                    + item[3] + "</Amount><CurrencyCode>" + item[4] + "</CurrencyCode>"
                    + "<FormattedPrice>" + escape(item[5]) + "</FormattedPrice></Price>"
                    + "</OfferListing></Offer></Offers></Item></Items></ItemLookupResponse>");
        } else {
            send(exchange, 400, "text/plain", "Missing parameter".getBytes(StandardCharsets.UTF_8));
        }
    }

    // A plain grey square
    private void image(HttpExchange exchange) throws IOException {
        // Any path under /images/ gets this same grey PNG, whatever product it names, where Amazon
        // serves each product's own picture.
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) {
            image.setRGB(i % 64, i / 64, 0xBDBDBD);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    // Every word of the keywords in the title, ignoring case
    private static boolean matches(String title, String keywords) {
        for (String word : keywords.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!title.toLowerCase(Locale.ROOT).contains(word)) {
                return false;
            }
        }
        return true;
    }

    // Base64 HMAC-SHA256 of the canonical request, parameters sorted and RFC 3986 encoded
    private String sign(String host, String path, Map<String, String> sorted) throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            query.append(query.length() > 0 ? "&" : "").append(encode(entry.getKey()))
                    .append('=').append(encode(entry.getValue()));
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(
                    ("GET\n" + host + "\n" + path + "\n" + query).getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8")
                .replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void sendXml(HttpExchange exchange, String body) throws IOException {
        send(exchange, 200, "text/xml; charset=UTF-8",
                ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body)
                        .getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
