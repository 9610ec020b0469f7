package http;

import java.util.Map;

/**
 * A page's HTTP request (app.request) or file upload (app.upload), as UploadTask runs it. With
 * dataType "stream" the answer comes back as base64; chooseMime and menuItems set what the file
 * chooser offers; indicator shows a loading or progress indicator (the default).
 */
public class HttpRequest {
    public String url;
    public String method;
    public Map<String, Object> params;
    public Map<String, Object> headers;
    public String body;
    public String name;
    public String dataType;
    public String chooseMime;
    public int menuItems;
    /**
     * Boxed: null means the value was not given, which counts as showing the indicator.
     */
    public Boolean indicator;
}
