package http;

/**
 * The answer to a request, on the main thread. T is the type the response body is read as: a
 * String as it came, any other type from its JSON.
 */
public interface HttpCallback<T> {

    /**
     * Called for every status code, 2xx or not; onFailure is called only for exceptions.
     */
    void onResponse(HttpCall call, HttpResponse<T> response);

    void onFailure(HttpCall call, Throwable throwable);
}
