/*
 * Stand-in for com.baidu.mobads.sdk.api.BaiduNativeManager (Baidu's ad SDK, an ad service that
 * can't be had here): loads feed ads, with no network work. A place id answers one plain ad; an
 * empty one answers onNativeFail.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    /**
     * The error code of a load without a place id.
     */
    public static final int ERROR_NO_PLACE_ID = 1;

    private final String adPlaceId;

    public interface FeedAdListener {

        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String reason);

        void onNoAd(int code, String reason);

        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onNativeFail(ERROR_NO_PLACE_ID, "no ad place id");
                return;
            }
            listener.onNativeLoad(Collections.<NativeResponse>singletonList(new XAdNativeResponse("Baidu feed " + adPlaceId)));
        });
    }
}
