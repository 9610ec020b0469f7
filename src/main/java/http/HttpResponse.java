package http;

/**
 * A response: its status code and message and the body read as T (null when the request did
 * not succeed).
 */
public class HttpResponse<T> {
    private final int code;
    private final String message;
    private final T body;

    public HttpResponse(int code, String message, T body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public int code() {
        return code;
    }

    /**
     * Uses the same 200 to 299 range as HttpClient, which reads a body only inside it.
     */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public T body() {
        return body;
    }

    public String message() {
        return message;
    }
}
