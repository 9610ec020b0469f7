/*
 * Adapts the Sigmob WindAds SDK to AdAdapter and supports splash, rewarded-video and full-screen
 * ads. init stores the credentials and starts the shared WindAds instance. Each supported load
 * first restarts the SDK if a stored app id differs from the configured one, then builds a request
 * and an anonymous listener that maps SDK events to the caller's callback. Every SDK error is
 * forwarded and then passed to retryOnError, which may force another initialization. Banner,
 * native express, interstitial and both draw-video formats answer with error -50001, posted on the
 * Handler created in init.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.util.HashMap;
import java.util.Map;

import config.response.AppAdConfig;

import util.ActivityChecker;
import util.AppIdStore;
import util.ErrorMessages;

public class SigmobAdapter implements AdAdapter {
    /**
     * Created in init with the no-argument constructor, so it posts to the Looper of the thread
     * that ran init. The unsupported-format loaders depend on it being set.
     */
    public Handler handler;
    /**
     * Kept so that initSdk can rebuild the WindAdOptions from the app id and key on every
     * re-initialization.
     */
    public AppAdConfig.AppCredentials config;
    /**
     * The app id captured at init time; initIfAppIdChanged compares the stored id against this
     * value.
     */
    public String appId;


    @Override
    public Fragment createFragment(Activity activity, AppAdConfig.VendorInfo vendor, FragmentCallback callback) {
        return null;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public Fragment createFeedFragment(AppAdConfig.VendorInfo vendor, DrawerFragmentCallback callback) {
        return null;
    }

    @Override
    public boolean isBidding() {
        return false;
    }

    @Override
    public Fragment createDrawFragment(AppAdConfig.VendorInfo vendor, EmbedCallback callback) {
        return null;
    }

    @Override
    public void init(Context context, AppAdConfig.AppCredentials config, AdInitParams params, InitCallback callback) {
        this.handler = new Handler();
        this.config = config;
        this.appId = config.getAppId();
        // The first start passes false, so any stored app id is left in place.
        this.initSdk(context, false);
        // Reported as success as soon as startWithOptions has been called; no SDK result is
        // awaited.
        callback.onSuccess();
    }

    /**
     * A static bridge used by the anonymous listeners, which call it with SigmobAdapter.this after
     * forwarding each error.
     */
    public static void retryInit(SigmobAdapter sigmobAdapter, Context context, int errorCode) {
        sigmobAdapter.retryOnError(context, errorCode);
    }

    // Error 500432 forces a fresh SDK initialization
    public final void retryOnError(Context context, int errorCode) {
        // Every other code is ignored here; the error has already been delivered to the caller
        // before this runs.
        if (errorCode == 500432) {
            this.initSdk(context, true);
        }
    }

    public final void initSdk(Context context, boolean forceUpdate) {
        if (forceUpdate) {
            AppIdStore.clearStoredAppId();
        }

        WindAds windAds = WindAds.sharedAds();
        // Reads from config rather than the appId field, so every start uses whatever credentials
        // init last stored.
        String appId = this.config.getAppId();
        String appKey = this.config.getAppKey();
        WindAdOptions options = new WindAdOptions(appId, appKey);
        windAds.startWithOptions(context, options);
        // Consent status is set to 1 on every start, including forced restarts.
        windAds.setUserGDPRConsentStatus(1);
    }

    // Re-initializes the SDK when the stored app id differs from the configured one
    public final void initIfAppIdChanged(Context context) {
        String storedAppId = AppIdStore.getStoredAppId();
        // An empty or missing stored id never triggers a restart. For example, a stored "A" with a
        // configured "A" is left alone, while a stored "A" with a configured "B" calls
        // initSdk(context, true).
        boolean forceUpdate = !TextUtils.isEmpty(storedAppId) && !storedAppId.equals(this.appId);
        if (forceUpdate) {
            this.initSdk(context, forceUpdate);
        }
    }

    @Override
    public void loadSplashAd(final Activity activity, final AppAdConfig.VendorInfo vendor, boolean floatingSlot, final ViewGroup container, View skipView, int timeoutMillis, final SplashCallback callback) {
        // Runs before the request is built, so a changed app id is dealt with before this
        // placement loads.
        this.initIfAppIdChanged(activity);
        String placementId = vendor.getUnitId();
        WindSplashAdRequest request = new WindSplashAdRequest(placementId, null, null);
        request.setDisableAutoHideAd(true);
        request.setFetchDelay(5);
        // The one-element holder lets the loaded-ad object created inside onSplashAdLoadSuccess
        // reach the WindSplashAD, which is assigned only after the listener exists.
        final WindSplashAD[] splashHolder = new WindSplashAD[1];
        WindSplashADListener splashListener = new WindSplashADListener() {
            public void onSplashAdShow(String adPlacementId) {
                callback.onAdShow();
            }

            public void onSplashAdClick(String adPlacementId) {
                callback.onAdClick();
            }

            // Skip and close both report dismissal, so the caller sees onAdDismiss whichever way
            // the splash ends.
            public void onSplashAdSkip(String adPlacementId) {
                callback.onAdDismiss();
            }

            public void onSplashAdClose(String adPlacementId) {
                callback.onAdDismiss();
            }

            public void onSplashAdLoadSuccess(String adPlacementId) {
                callback.onSplashAdLoad(new LoadedSplashAd() {
                    @Override
                    public int getPrice() {
                        return vendor.getFloor();
                    }

                    @Override
                    public int getECPM() {
                        return -1;
                    }

                    @Override
                    public void sendWinNotification(int price) {
                    }

                    @Override
                    public void sendLossNotification(int price, int reason, String winner) {
                    }

                    @Override
                    public void showSplash(Activity showActivity, ViewGroup adContainer) {
                        splashHolder[0].show(adContainer);
                    }
                });
            }

            public void onSplashAdLoadFail(WindAdError wndAdError, String adPlacementId) {
                int errorCode = wndAdError.getErrorCode();
                // The error is forwarded first and only then checked for the re-initialization
                // code.
                callback.onError(errorCode, wndAdError.getMessage());
                SigmobAdapter.retryInit(SigmobAdapter.this, activity, errorCode);
            }

            public void onSplashAdShowError(WindAdError wndAdError, String adPlacementId) {
                int errorCode = wndAdError.getErrorCode();
                callback.onError(errorCode, wndAdError.getMessage());
                SigmobAdapter.retryInit(SigmobAdapter.this, activity, errorCode);
            }
        };
        WindSplashAD splash = new WindSplashAD(request, splashListener);
        splashHolder[0] = splash;
        splash.loadAd();
    }

    @Override
    public void loadRewardAd(final Activity activity, final AppAdConfig.VendorInfo vendor, boolean floatingSlot, final boolean[] canceledRef, String extra, String userId, final RewardCallback callback) {
        this.initIfAppIdChanged(activity);
        Map<String, Object> options = new HashMap<>();
        // The caller's extra value goes into the request options map, and userId goes into the
        // request itself.
        options.put("", extra);
        String placementId = vendor.getUnitId();
        WindRewardAdRequest request = new WindRewardAdRequest(placementId, userId, options);
        final WindRewardVideoAd rewardAd = new WindRewardVideoAd(request);
        rewardAd.setWindRewardVideoAdListener(new WindRewardVideoAdListener() {
            // Preload events are ignored; only the full load result drives the callback.
            public void onRewardAdPreLoadSuccess(String adPlacementId) {
            }

            public void onRewardAdPreLoadFail(String adPlacementId) {
            }

            public void onRewardAdLoadSuccess(String adPlacementId) {
                // When the caller cancelled before loading finished, the event is dropped: there
                // is no wrapper, no cached notice and no destroy call.
                if (canceledRef[0]) {
                    ;
                } else {
                    callback.onRewardAdLoad(new RewardAdWrapper() {
                        @Override
                        public int getPrice() {
                            return vendor.getFloor();
                        }

                        @Override
                        public int getECPM() {
                            return -1;
                        }

                        @Override
                        public void sendWinNotification(int price) {
                        }

                        @Override
                        public void sendLossNotification(int price, int reason, String winner) {
                        }

                        @Override
                        public void show(Activity showActivity) {
                            rewardAd.show(null);
                        }
                    });
                    callback.onVideoCached();
                }
            }

            public void onRewardAdPlayStart(String adPlacementId) {
                callback.onAdShow();
            }

            public void onRewardAdPlayEnd(String adPlacementId) {
                // Play end alone reports video completion; whether a reward is granted is decided
                // separately in onRewardAdRewarded.
                callback.onVideoComplete();
            }

            public void onRewardAdRewarded(WindRewardInfo info, String adPlacementId) {
                // A reward is granted only when the SDK's info says so; otherwise this event
                // reaches the caller as nothing.
                if (info.isReward()) {
                    callback.onReward(null);
                }

            }

            public void onRewardAdClicked(String adPlacementId) {
                callback.onAdClick();
            }

            public void onRewardAdClosed(String adPlacementId) {
                callback.onAdClose();
            }

            public void onRewardAdPlayError(WindAdError wndAdError, String adPlacementId) {
                int errorCode = wndAdError.getErrorCode();
                callback.onError(errorCode, wndAdError.getMessage());
                SigmobAdapter.retryInit(SigmobAdapter.this, activity, errorCode);
            }

            public void onRewardAdLoadError(WindAdError wndAdError, String adPlacementId) {
                int errorCode = wndAdError.getErrorCode();
                callback.onError(errorCode, wndAdError.getMessage());
                SigmobAdapter.retryInit(SigmobAdapter.this, activity, errorCode);
            }
        });
        rewardAd.loadAd();
    }

    @Override
    public void loadBannerAd(Activity activity, AppAdConfig.VendorInfo vendor, ViewGroup container, float widthDp, float heightDp, BannerCallback callback) {
        // Unsupported format: error -50001 is posted, so it reaches the caller after loadBannerAd
        // returns.
        this.handler.post(new Runnable() {
            public void run() {
                callback.onError(-50001, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadNativeExpressAd(Activity activity, AppAdConfig.VendorInfo vendor, float expressWidth, int adCount, FeedAdLoadListener callback) {
        this.handler.post(new Runnable() {
            public void run() {
                // Feed and draw-list callbacks take a leading extra argument, which is null on
                // this error path.
                callback.onError(null, -50001, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadInterstitialAd(Activity activity, AppAdConfig.VendorInfo vendor, float expressWidth, InterstitialCallback callback) {
        this.handler.post(new Runnable() {
            public void run() {
                callback.onError(-50001, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadFullScreenAd(final Activity activity, final AppAdConfig.VendorInfo vendor, final InterstitialCallback callback) {
        this.initIfAppIdChanged(activity);
        String placementId = vendor.getUnitId();
        // The full-screen format is served by a Sigmob interstitial that shows itself as soon as
        // it finishes loading.
        WindInterstitialAdRequest request = new WindInterstitialAdRequest(placementId, null, null);
        final WindInterstitialAd interstitialAd = new WindInterstitialAd(request);
        interstitialAd.setWindInterstitialAdListener(new WindInterstitialAdListener() {
            public void onInterstitialAdPreLoadSuccess(String adPlacementId) {
            }

            public void onInterstitialAdPreLoadFail(String adPlacementId) {
            }

            public void onInterstitialAdLoadSuccess(String adPlacementId) {
                // onAdLoad is reported even when the ad is then destroyed instead of shown; the
                // caller gets no separate show step.
                callback.onAdLoad();
                // If ActivityChecker reports the activity as inactive, the ad is destroyed and no
                // onAdShow follows.
                if (ActivityChecker.isActive(activity)) {
                    interstitialAd.show(null);
                } else {
                    interstitialAd.destroy();
                }

            }

            public void onInterstitialAdPlayStart(String adPlacementId) {
                callback.onAdShow();
            }

            // The end of interstitial playback is not reported; closing is the signal the caller
            // gets.
            public void onInterstitialAdPlayEnd(String adPlacementId) {
            }

            public void onInterstitialAdClicked(String adPlacementId) {
                callback.onAdClick();
            }

            public void onInterstitialAdClosed(String adPlacementId) {
                // The ad is destroyed before the caller is told it closed.
                interstitialAd.destroy();
                callback.onAdClose();
            }

            public void onInterstitialAdPlayError(WindAdError wndAdError, String adPlacementId) {
                int errorCode = wndAdError.getErrorCode();
                callback.onError(errorCode, wndAdError.getMessage());
                SigmobAdapter.retryInit(SigmobAdapter.this, activity, errorCode);
            }

            public void onInterstitialAdLoadError(WindAdError wndAdError, String adPlacementId) {
                int errorCode = wndAdError.getErrorCode();
                callback.onError(errorCode, wndAdError.getMessage());
                SigmobAdapter.retryInit(SigmobAdapter.this, activity, errorCode);
            }
        });
        interstitialAd.loadAd();
    }

    @Override
    public void loadDrawVideoList(Activity activity, AppAdConfig.VendorInfo vendor, int adCount, DrawVideoCallback callback) {
        this.handler.post(new Runnable() {
            public void run() {
                callback.onError(null, -50001, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadDrawVideoEntry(Activity activity, AppAdConfig.VendorInfo vendor, DrawVideoEntryCallback callback) {
        this.handler.post(new Runnable() {
            public void run() {
                callback.onError(-50001, ErrorMessages.get(""));
            }
        });
    }
}
