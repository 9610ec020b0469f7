/*
 * Callback that receives either the built ad or an error code and message.
 */
package app.ads;

import ad.info.AdDetail;

/**
 * 广告加载回调
 */
public interface AdLoadCallback
{
    void onLoaded(AdDetail adDetail);

    void onError(int code, String message);
}
