/*
 * Adapts the MIntegral SDK to the AdAdapter interface. init configures the SDK with the app's id
 * and key and creates a Handler. Splash, reward, banner and native loads each create an SDK
 * handler or view, install a listener that maps SDK events onto the callback, and then start
 * loading. A successful load hands back a wrapper whose show, render or destroy drives the same
 * SDK object captured in the closure. Interstitial, full-screen and draw-video requests post
 * -70000 through the handler, so init must run first. SDK failures map to codes -70001 to -70006
 * with the SDK's message passed through.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.BannerSize;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.MTGMultiStateEnum;
import com.mintegral.msdk.out.MTGNativeAdvancedHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.MTGSplashHandler;
import com.mintegral.msdk.out.MTGSplashLoadListener;
import com.mintegral.msdk.out.MTGSplashShowListener;
import com.mintegral.msdk.out.NativeAdvancedAdListener;
import com.mintegral.msdk.out.RewardVideoListener;
import com.mob.adsdk.AdSdk;
import config.response.AppAdConfig;
import config.response.AppAdConfig.VendorInfo;

import util.ActivityChecker;
import util.DensityUtil;
import util.ErrorMessages;
import util.IdGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 汇量广告联盟
 */
public class MintegralAdapter implements AdAdapter {

    /**
     * Assigned in init only; the posting methods for unsupported formats depend on it being
     * non-null.
     */
    public Handler handler;

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void init(Context context, AppAdConfig.AppCredentials appCredentials, AdInitParams initParams, InitCallback callback) {
        MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        // The SDK builds its own configuration map from the app id and key, and init consumes that
        // map with the application context.
        Map<String, String> configMap = sdk.getMTGConfigurationMap(appCredentials.getAppId(), appCredentials.getAppKey());
        sdk.init(configMap, context);

        handler = new Handler();
        callback.onSuccess();
    }

    @Override
    public void loadSplashAd(Activity activity, VendorInfo vendor, boolean bidExpires, final ViewGroup container,
                              View skipView, int timeoutMsec, final SplashCallback callback) {
        // Both the placement id and the unit id from the vendor entry identify the splash slot to
        // the SDK.
        final MTGSplashHandler splashHandler = new MTGSplashHandler(vendor.getPlacementId(), vendor.getUnitId());
        // The timeout is converted from milliseconds to whole seconds by integer division: 3500 ms
        // becomes 3 s, and anything under 1000 ms becomes 0.
        splashHandler.setLoadTimeOut(timeoutMsec / 1000);
        splashHandler.setSplashLoadListener(new MTGSplashLoadListener() {
            @Override
            public void onLoadFailed(String s, int i) {
                // Load failures and show failures get separate codes (-70001 and -70002), so
                // callers can tell which stage failed.
                callback.onError(-70001, s);
            }

            @Override
            public void onLoadSuccessed(int i) {
                // The wrapper is handed out only after preLoad succeeds; showSplash then asks the
                // same handler to load and show into the given container.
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
                    public void sendLossNotification(int winnerPrice, int adnId, String adnName) {

                    }

                    @Override
                    public void sendWinNotification(int secondPrice) {

                    }

                    @Override
                    public void showSplash(Activity activity, ViewGroup container) {
                        splashHandler.loadAndShow(container);
                    }
                });
            }
        });
        // The show listener forwards clicks, dismissal, show success and show failure; countdown
        // ticks are ignored.
        splashHandler.setSplashShowListener(new MTGSplashShowListener() {
            @Override
            public void onAdClicked() {
                callback.onAdClick();
            }

            @Override
            public void onAdTick(long l) {
                //do nothing
            }

            @Override
            public void onDismiss(int i) {
                callback.onAdDismiss();
            }

            @Override
            public void onShowFailed(String s) {
                callback.onError(-70002, s);
            }

            @Override
            public void onShowSuccessed() {
                callback.onAdShow();
            }
        });
        // preLoad only starts the request; the outcome arrives through the load listener installed
        // above.
        splashHandler.preLoad();
    }

    @Override
    public void loadRewardAd(Activity activity, VendorInfo vendor, boolean preload, final boolean[] cancelled, String extra, String userId,
                              final RewardCallback callback) {
        // The SDK reward handler is tied to the activity passed at load time, and the wrapper's
        // show uses this handler rather than the activity passed to show.
        final MTGRewardVideoHandler rewardHandler = new MTGRewardVideoHandler(activity, vendor.getPlacementId(), vendor.getUnitId());
        rewardHandler.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onAdClose(boolean isCompleteView, String reward, float rewardAmount) {
                // The reward is granted only for a fully watched video, and it is delivered before
                // onAdClose so the caller has it when the close arrives.
                if (isCompleteView) {
                    callback.onReward(null);
                }
                callback.onAdClose();
            }

            @Override
            public void onAdShow() {
                callback.onAdShow();
            }

            @Override
            public void onEndcardShow(String placementId, String unitId) {
                //do nothing
            }

            @Override
            public void onLoadSuccess(String placementId, String unitId) {
                // cancelled is a one-element array the caller can set after this method returns; a
                // late load result is then dropped instead of reaching the callback.
                if (cancelled[0]) {
                    return;
                }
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
                    public void sendLossNotification(int winnerPrice, int adnId, String adnName) {

                    }

                    @Override
                    public void sendWinNotification(int secondPrice) {

                    }

                    @Override
                    public void show(Activity activity) {
                        // Playback goes through the same handler that loaded the ad, so show must
                        // follow a successful load.
                        rewardHandler.show("1");
                    }
                });
            }

            @Override
            public void onShowFail(String s) {
                callback.onError(-70004, s);
            }

            @Override
            public void onVideoAdClicked(String placementId, String unitId) {
                callback.onAdClick();
            }

            @Override
            public void onVideoComplete(String placementId, String unitId) {
                callback.onVideoComplete();
            }

            @Override
            public void onVideoLoadFail(String s) {
                // Video load failure (-70003) and show failure (-70004) use different codes.
                callback.onError(-70003, s);
            }

            @Override
            public void onVideoLoadSuccess(String placementId, String unitId) {
                // The same cancel flag guards the cache notification, so a cancelled request
                // reports neither load nor caching.
                if (cancelled[0]) {
                    return;
                }
                callback.onVideoCached();
            }
        });
        // Loading starts only after the listener is set, so no early SDK event is missed.
        rewardHandler.load();
    }

    @Override
    public void loadBannerAd(final Activity activity, VendorInfo vendor, final ViewGroup container,
                             float expectedWidthDP, float viewHeightDP, final BannerCallback callback) {
        final MTGBannerView bannerView = new MTGBannerView(activity);
        // The banner size goes to the SDK and the layout params in pixels, converted from the
        // caller's dp values.
        int bannerWidthPX = DensityUtil.dp2px(activity, expectedWidthDP);
        int bannerHeightPX = DensityUtil.dp2px(activity, viewHeightDP);
        bannerView.init(new BannerSize(5, bannerWidthPX, bannerHeightPX),
                vendor.getPlacementId(), vendor.getUnitId());
        // Allowing the close button means the user can trigger onCloseBanner, which is forwarded
        // as onAdClose.
        bannerView.setAllowShowCloseBtn(true);
        bannerView.setBannerAdListener(new BannerAdListener() {
            @Override
            public void closeFullScreen() {
                //do nothing
            }

            @Override
            public void onClick() {
                callback.onAdClick();
            }

            @Override
            public void onCloseBanner() {
                callback.onAdClose();
            }

            @Override
            public void onLeaveApp() {
                //do nothing
            }

            @Override
            public void onLoadFailed(String s) {
                callback.onError(-70005, s);
            }

            @Override
            public void onLoadSuccessed() {
                // The handle is delivered only once the SDK reports a loaded banner; before that
                // the caller has nothing to destroy.
                callback.onAdLoad(new AdSdk.BannerAd() {
                    @Override
                    public void destroy() {
                        // The container is cleared only while the activity is alive, but the SDK
                        // view is released in every case.
                        if (ActivityChecker.isAlive(activity)) {
                            container.removeAllViews();
                        }
                        bannerView.release();
                    }

                    @Override
                    public void setRefreshInterval(int seconds) {
                        // The refresh interval in seconds is forwarded unchanged to the SDK view.
                        bannerView.setRefreshTime(seconds);
                    }
                });
            }

            @Override
            public void onLogImpression() {
                // The SDK's impression log is the signal used as onAdShow.
                callback.onAdShow();
            }

            @Override
            public void showFullScreen() {
                //do nothing
            }
        });
        // The banner is attached to the container before load starts, replacing anything already
        // there.
        container.removeAllViews();
        container.addView(bannerView, new ViewGroup.LayoutParams(bannerWidthPX, bannerHeightPX));

        bannerView.load();
    }

    @Override
    public boolean isBidding() {
        return false;
    }

    @Override
    public void loadNativeExpressAd(final Activity activity, VendorInfo vendor, final float expectedWidthDP,
                                     final int number, final FeedAdLoadListener callback) {
        final MTGNativeAdvancedHandler nativeHandler = new MTGNativeAdvancedHandler(activity, vendor.getPlacementId(), vendor.getUnitId());
        int widthPX = DensityUtil.dp2px(activity, expectedWidthDP);
        // Height is 25/32 of the width in integer arithmetic: 320px wide gives 250px, and 1000px
        // gives 781px (781.25 truncated).
        nativeHandler.setNativeViewSize(widthPX, widthPX * 25 / 32);
        nativeHandler.setCloseButtonState(MTGMultiStateEnum.positive);
        nativeHandler.setPlayMuteState(1);

        // One id is generated per load and shared by every event and the single ad built from this
        // handler.
        final String id = IdGenerator.generate();
        nativeHandler.setAdListener(new NativeAdvancedAdListener() {
            @Override
            public void closeFullScreen() {
                //do nothing
            }

            @Override
            public void onClick() {
                //onAdClick
                callback.onAdClick(id);
            }

            @Override
            public void onClose() {
                //onAdClose
                callback.onAdClose(id);
            }

            @Override
            public void onLeaveApp() {
                //do nothing
            }

            @Override
            public void onLoadFailed(String s) {
                // The failure is reported with a null first argument and code -70006, with no ad
                // list.
                callback.onError(null, -70006, s);
            }

            @Override
            public void onLogImpression() {
                //onAdShow
                callback.onAdShow(id);
            }

            @Override
            public void showFullScreen() {
                //do nothing
            }

            @Override
            public void onLoadSuccessed() {
                AdSdk.NativeExpressAd nativeExpressAd = new AdSdk.NativeExpressAd() {
                    @Override
                    public String getId() {
                        return id;
                    }

                    @Override
                    public void destroy() {
                        // Releasing the SDK handler frees the loaded ad; render should not be
                        // called afterwards.
                        nativeHandler.release();
                    }

                    @Override
                    public void render(ViewGroup container) {
                        // The SDK-owned view is detached from any earlier parent first, because a
                        // View can have only one parent.
                        View viewGroup = nativeHandler.getAdViewGroup();
                        if (viewGroup.getParent() != null) {
                            ((ViewGroup) viewGroup.getParent()).removeView(viewGroup);
                        }
                        container.removeAllViews();
                        container.addView(viewGroup);
                    }
                };
                // The list holds the single ad this handler loaded.
                List<AdSdk.NativeExpressAd> adList = new ArrayList<AdSdk.NativeExpressAd>(1);
                adList.add(nativeExpressAd);
                callback.onAdLoad(adList);
            }
        });
        nativeHandler.load();
    }

    @Override
    public void loadInterstitialAd(final Activity activity, final VendorInfo vendor, float expectWidthDP, final InterstitialCallback callback) {
        // Interstitials are not offered through this adapter; the error is posted so it arrives
        // after the method returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-70000, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadFullScreenAd(final Activity activity, final VendorInfo vendor, final InterstitialCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-70000, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public Fragment createFragment(Activity activity, VendorInfo vendor, FragmentCallback callback) {
        // Fragment-based formats are not offered here, so callers receive null.
        return null;
    }

    @Override
    public void loadDrawVideoList(Activity activity, VendorInfo vendor, int number, DrawVideoCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(null, -70000, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadDrawVideoEntry(Activity activity, VendorInfo vendor, DrawVideoEntryCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-70000, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public Fragment createDrawFragment(VendorInfo vendor, EmbedCallback callback) {
        return null;
    }

    @Override
    public Fragment createFeedFragment(VendorInfo vendor, DrawerFragmentCallback callbackExtra) {
        return null;
    }

}
