/*
 * Collects request parameters in insertion order and joins them into one form-encoded string.
 */
package ad.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of a request, sent form-encoded.
 */
public class RequestParams {
    /**
     * LinkedHashMap keeps the order of first put; putting a name again replaces its value in
     * place.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public RequestParams put(String name, String value) {
        params.put(name, value);
        return this;
    }

    public String encode() {
        StringBuilder out = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (out.length() > 0) {
                    out.append('&');
                }
                // Names and values are escaped by URLEncoder, so a space becomes "+"; a null value
                // is sent empty, e.g. put("a", null) gives "a=".
                out.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this cannot be reached in practice.
            throw new IllegalStateException(e);
        }
        return out.toString();
    }
}
