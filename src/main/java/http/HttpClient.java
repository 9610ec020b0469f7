/*
 * Runs each request on a cached thread pool and posts its outcome to the main looper, so both
 * callbacks run on the main thread. post sends the params form-encoded and get sends no body; for
 * a 2xx status the body is read as UTF-8 text. The body's type comes from the callback's class:
 * new HttpCallback<Foo>() {...} yields Foo for Gson, while String or an untyped callback keeps the
 * text. A non-2xx status is a response with a null body, not a failure; IO and parse errors go to
 * onFailure.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import ad.net.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP requests over HttpURLConnection, made on a background thread and answered on the main
 * thread. The body is read as the type argument of the callback.
 */
public class HttpClient {
    private static final int TIMEOUT_MS = 10000;

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    /**
     * Posts params form-encoded to url.
     */
    public <T> HttpCall post(String url, RequestParams params, HttpCallback<T> callback) {
        // A null params becomes an empty body, so the POST still sets Content-Type and writes zero
        // bytes.
        return execute(new HttpCall("POST", url), params == null ? "" : params.encode(), callback);
    }

    public <T> HttpCall get(String url, HttpCallback<T> callback) {
        return execute(new HttpCall("GET", url), null, callback);
    }

    private <T> HttpCall execute(final HttpCall call, final String body, final HttpCallback<T> callback) {
        executor.execute(() -> {
            try {
                HttpResponse<T> response = request(call, body, bodyType(callback));
                mainHandler.post(() -> callback.onResponse(call, response));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onFailure(call, e));
            }
        });
        // The call is returned at once, before the request has run.
        return call;
    }

    @SuppressWarnings("unchecked")
    private <T> HttpResponse<T> request(HttpCall call, String body, Type type) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(call.url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(call.method);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            String message = connection.getResponseMessage();
            // A non-2xx status returns with a null body, without reading the response body.
            if (code < 200 || code >= 300) {
                return new HttpResponse<>(code, message, null);
            }
            String text;
            try (InputStream in = connection.getInputStream()) {
                text = read(in);
            }
            Object value = type == String.class ? text : gson.fromJson(text, type);
            return new HttpResponse<>(code, message, (T) value);
        } finally {
            // Disconnect runs after success, a non-2xx status or an exception alike.
            connection.disconnect();
        }
    }

    /**
     * T of the callback's HttpCallback&lt;T&gt;; String when it is not given.
     */
    private static Type bodyType(HttpCallback<?> callback) {
        // Only interfaces the callback's own class declares are checked, so a class that inherits
        // HttpCallback from its superclass gets String.
        for (Type type : callback.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == HttpCallback.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return String.class;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Bytes are collected and decoded once at the end, so a UTF-8 character split across two
        // reads stays whole.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
