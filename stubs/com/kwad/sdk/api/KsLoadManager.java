/*
 * Stand-in for com.kwad.sdk.api.KsLoadManager of the KS ad SDK (an ad service that can't be had
 * here). It does no network work: a load for a unit (a scene with a position id) answers, on the
 * main thread, with the scene's number of plain ads; a scene with no position id (0) answers the
 * load's error. The video pages load when they are shown.
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers every load with locally made plain ads and no network request, unlike the real SDK,
 * which fetches its ads from the network's servers: each answer is posted to the main thread, and
 * a scene whose position id is 0 gets onError with code 1 instead of ads.
 */
public class KsLoadManager {
    static final int ERROR_NO_ID = 1;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);

        void onRequestResult(int adNumber);
    }

    public interface DrawAdListener {
        void onDrawAdLoad(List<KsDrawAd> ads);

        void onError(int code, String msg);
    }

    public interface EntryElementListener<T> {
        void onEntryLoad(T entry);

        void onError(int code, String msg);
    }

    /**
     * Runs answer on the main thread, or tells error the load's error when scene names no unit.
     */
    private void answer(KsScene scene, ErrorListener error, Runnable answer) {
        handler.post(() -> {
            if (scene.posId == 0) {
                error.onError(ERROR_NO_ID, "no ad unit");
            } else {
                answer.run();
            }
        });
    }

    private interface ErrorListener {
        void onError(int code, String msg);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        answer(scene, listener::onError, () -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        answer(scene, listener::onError, () -> {
            List<KsRewardVideoAd> ads = new ArrayList<>();
            ads.add(new KsRewardVideoAd(scene));
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadFeedAd(KsScene scene, FeedAdListener listener) {
        answer(scene, listener::onError, () -> {
            List<KsFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) {
                ads.add(new KsFeedAd(scene));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        answer(scene, listener::onError, () -> {
            List<KsInterstitialAd> ads = new ArrayList<>();
            ads.add(new KsInterstitialAd(scene));
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(ads);
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        answer(scene, listener::onError, () -> {
            List<KsDrawAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) {
                ads.add(new KsDrawAd(scene));
            }
            listener.onDrawAdLoad(ads);
        });
    }

    public void loadEntryElement(KsScene scene, EntryElementListener<KsEntryElement> listener) {
        answer(scene, listener::onError, () -> listener.onEntryLoad(new KsEntryElement(scene)));
    }

    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage(scene);
    }

    public KsContentPage loadFeedPage(KsScene scene) {
        return new KsContentPage(scene);
    }

    public KsContentPage loadHorizontalFeedPage(KsScene scene) {
        return new KsContentPage(scene);
    }

    public KsContentPage loadLivePage(KsScene scene) {
        return new KsContentPage(scene);
    }
}
