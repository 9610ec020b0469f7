/*
 * Handles a server request by writing to its response object. NoOpResponseHandler ends the
 * response right away, without writing any body.
 */
package net.melsatia;

import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;

public interface ResponseHandler {
    void onResponse(AsyncHttpServerRequest request, AsyncHttpServerResponse response);

    class NoOpResponseHandler implements ResponseHandler {
        @Override
        public void onResponse(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
            response.end();
        }
    }
}
