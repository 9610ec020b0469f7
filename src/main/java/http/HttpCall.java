package http;

/**
 * One request made by HttpClient: its method and URL.
 */
public class HttpCall {
    /**
     * Holds no connection, so it only tells requests apart in callbacks.
     */
    public final String method;
    public final String url;

    public HttpCall(String method, String url) {
        this.method = method;
        this.url = url;
    }
}
