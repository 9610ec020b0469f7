package net.melsatia;

import com.koushikdutta.async.o_2;
import com.koushikdutta.async.q_2;

public interface ResponseHandler {
    void onResponse(q_2 request, o_2 response);

    /**
     * Handler that does nothing with the request and only calls the single response method below.
     */
    class NoOpResponseHandler implements ResponseHandler {
        @Override
        public void onResponse(q_2 request, o_2 response) {
            response.ﾞﾞ();
        }
    }
}
