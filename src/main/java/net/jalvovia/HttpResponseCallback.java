package net.jalvovia;

import com.koushikdutta.async.http.AsyncHttpResponse;

/**
 * Http结果回调接口
 */
public interface HttpResponseCallback {
    /**
     * @param exception Exception info
     * @param response  Http response
     */
    void onResponse(Exception exception, AsyncHttpResponse response);
}
