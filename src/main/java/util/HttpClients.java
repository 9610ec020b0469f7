package util;

import http.HttpClient;

/**
 * The one HttpClient of the ad SDK.
 */
public class HttpClients {
    /**
     * Created once when the class loads; every caller shares it.
     */
    private static final HttpClient DEFAULT = new HttpClient();

    public static HttpClient getDefault() {
        return DEFAULT;
    }
}
