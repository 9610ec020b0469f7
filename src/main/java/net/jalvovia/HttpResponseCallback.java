package net.jalvovia;

import com.koushikdutta.async.http.f_2;

/**
 * Http结果回调接口
 */
public interface HttpResponseCallback {
    /**
     * @param exception Exception info
     * @param response  Http response
     */
    void onResponse(Exception exception, f_2 response);
}
