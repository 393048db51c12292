// Stand-in for a shrunk URL-encoding helper: hands on to java.net.URLEncoder, then spells the
// result as RFC 3986 percent-encoding (%20 for spaces, %2A, plain ~).
package b.a.a.a;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class b_2 {

    public static String a(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8")
                    .replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
