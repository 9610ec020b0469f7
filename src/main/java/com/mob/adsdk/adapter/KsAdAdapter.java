/*
 * Adapts the Kuaishou ad SDK to the AdAdapter interface. init stores the credentials and flags,
 * then configures and starts the SDK. Each load method parses the vendor unit id to a long, builds
 * a KsScene, calls the SDK load manager and maps SDK callbacks onto the caller's listener. Most
 * loads first call reinitIfAccountChanged, and two SDK error codes also restart the SDK with the
 * stored settings. Banner and full-screen requests always fail asynchronously through the handler.
 * Content pages are returned as fragments, with draw-ad sub pages delegated to
 * DrawPageLoadListener.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.api.core.KsAdSdkApi;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.mob.adsdk.AdSdk;

import config.response.AppAdConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.ActivityChecker;
import util.IdGenerator;
import util.ReflectUtils;
import util.SdkHelper;
import util.ErrorMessages;

import org.json.JSONObject;

public class KsAdAdapter implements AdAdapter {
    // 定义reflectionDone并将其设置为false
    public boolean reflectionDone = false;

    /**
     * Looks up a class and a static method taking a boolean by reflection and invokes it with
     * false. Any exception is swallowed, so a missing class or method simply leaves that setting
     * untouched.
     */
    public final void applyReflectiveSetting() {
        // 如果反射已经完成，则直接返回
        if (reflectionDone) return;
        try {
            // 将字符串转换为类名
            String className = ErrorMessages.decode("");
            // 在指定类中获取目标方法
            Method method = Class.forName(className).getMethod(ErrorMessages.decode(""), boolean.class);
            // 设置方法可访问
            method.setAccessible(true);
            // 以false调用该静态方法
            method.invoke(null, false);
        } catch (Exception e) {
            // 忽略异常
        }
        // This is set outside the try, so a failed attempt is never retried.
        reflectionDone = true;
    }


    /**
     * appId, config, debug and personalized are recorded by init so that reinitIfAccountChanged
     * and reinitOnError can restart the SDK with the same settings.
     */
    public String appId;
    /**
     * Created in init on the calling thread's looper; new Handler() throws on a thread without a
     * Looper. loadBannerAd and loadFullScreenAd post to it, so init must run before either of
     * them.
     */
    public Handler handler;
    public AppAdConfig.AppCredentials config;
    public boolean personalized;
    public boolean debug;

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isBidding() {
        return false;
    }

    @Override
    public void init(Context context, AppAdConfig.AppCredentials credentials, AdInitParams params, InitCallback callback) {
        // The fields are stored before the SDK starts so a later reinit can reuse them. stopOld is
        // false here because this is the first initialization.
        appId = credentials.getAppId();
        handler = new Handler();
        config = credentials;
        debug = params.isDebug();
        personalized = params.isPersonalized();
        initSdkInternal(context, credentials, debug, personalized, false, callback);
    }

    /**
     * The restart path: same as init, but SdkHelper state is cleared first. The reinit methods
     * call it with a null callback, so its outcome is not reported.
     */
    public final void initSdkWithFlags(Context context, AppAdConfig.AppCredentials credentials, boolean isDebug, boolean personalized, InitCallback callback) {
        initSdkInternal(context, credentials, isDebug, personalized, true, callback);
    }

    /**
     * Builds an SdkConfig from the credentials and flags, attaches the start callback, then
     * initializes and starts the SDK. Any Throwable from either step is reported as
     * onInitError(null), and only if a callback was supplied.
     */
    public final void initSdkInternal(Context context, AppAdConfig.AppCredentials credentials, boolean isDebug, boolean personalized, boolean stopOld, InitCallback callback) {
        if (stopOld) {
            SdkHelper.clear();
        }
        try {
            KsCustomController customController = new KsCustomController() {
                @KsAdSdkApi
                @Keep
                public boolean canReadInstalledPackages() {
                    // Returns the inverse of the personalized flag: true when personalization is
                    // off, false when it is on.
                    return !personalized;
                }
            };
            KsAdSDK.init(context, new SdkConfig.Builder()
                    .appId(credentials.getAppId())
                    .appKey(credentials.getAppKey())
                    .appWebKey(credentials.getAppWebKey())
                    .showNotification(true)
                    .debug(isDebug)
                    .customController(customController)
                    .setStartCallback(new KsInitCallback() {
                        public void onFail(int i, String s) {
                            if (callback != null) {
                                callback.onInitError(s);
                            }
                        }

                        public void onSuccess() {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    })
                    .build());
            // start runs only after init has returned; success or failure is then reported through
            // the start callback set in the builder.
            KsAdSDK.start();
        } catch (Throwable t) {
            if (callback != null) {
                callback.onInitError(null);
            }
        }
    }

    public final void reinitIfAccountChanged(Context context) {
        // A null or empty current account skips reinit (TextUtils.isEmpty covers both). A restart
        // happens only when the account is non-empty and differs from the stored appId.
        String current = SdkHelper.currentAccount();
        // 如果当前账号与appId不同，则重新初始化
        if (!TextUtils.isEmpty(current) && !current.equals(appId)) {
            initSdkWithFlags(context, config, debug, personalized, null);
        }
    }

    public final void reinitOnError(Context context, int code) {
        // Only these two SDK error codes trigger a restart, and only after init has stored config.
        // The application context is passed rather than the activity.
        if ((code == 310004 || code == 330004) && null != config) {
            initSdkWithFlags(context.getApplicationContext(), config, debug, personalized, null);
        }
    }

    @Override
    public void loadSplashAd(final Activity activity, final AppAdConfig.VendorInfo vendor, final boolean isTimeout, final ViewGroup splashAdContainer, final View placeholderView, int timeout, final SplashCallback splashAdListener) {
        reinitIfAccountChanged(activity);
        long ksPosId;
        // A unit id that is not a decimal long fails at once with -50000, before any SDK call is
        // made.
        try {
            // 确保 vendor.getUnitId() 返回的是可以转换为 long 的字符串
            ksPosId = Long.parseLong(vendor.getUnitId());
        } catch (Exception e) {
            // 处理无法将 adSlotId 转换为 long 的情况
            splashAdListener.onError(-50000, ErrorMessages.decode(""));
            return;
        }
        final KsScene scene = new KsScene.Builder(ksPosId).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            public void onError(int i, String s) {
                splashAdListener.onError(i, s);
                // The error is forwarded first; the SDK is then restarted if the code is one
                // reinitOnError accepts.
                reinitOnError(activity, i);
            }

            public void onRequestResult(int i) {
            }

            public void onSplashScreenAdLoad(@Nullable final KsSplashScreenAd splashScreenAd) {
                // 处理广告加载成功的情况
                if (splashScreenAd == null) {
                    // A successful callback with no ad object is turned into error -50005.
                    splashAdListener.onError(-50005, ErrorMessages.decode(""));
                    return;
                }
                // The SDK view is created at load time but attached only when the caller runs
                // showSplash.
                final View view = splashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    public void onAdClicked() {
                        splashAdListener.onAdClick();
                    }

                    public void onAdShowEnd() {
                        // Both a normal end and a skip map to onAdDismiss, so the listener sees a
                        // single kind of dismissal.
                        splashAdListener.onAdDismiss();
                    }

                    public void onAdShowError(int i, String s) {
                        splashAdListener.onError(i, s);
                    }

                    public void onAdShowStart() {
                        splashAdListener.onAdShow();
                    }

                    public void onDownloadTipsDialogCancel() {
                    }

                    public void onDownloadTipsDialogDismiss() {
                    }

                    public void onDownloadTipsDialogShow() {
                    }

                    public void onSkippedAd() {
                        splashAdListener.onAdDismiss();
                    }
                });
                splashAdListener.onSplashAdLoad(new LoadedSplashAd() {
                    public int getPrice() {
                        // The price is the vendor's configured floor, whereas getECPM returns the
                        // SDK's own value for this ad.
                        return vendor.getFloor();
                    }

                    public int getECPM() {
                        return splashScreenAd.getECPM();
                    }

                    public void sendLossNotification(int price, int reason, String adnId) {
                        AdExposureFailedReason failedReason = new AdExposureFailedReason();
                        failedReason.winEcpm = price;
                        // Reports a lost auction with the winning price and the reason translated
                        // by toKsLossReason.
                        splashScreenAd.reportAdExposureFailed(toKsLossReason(reason), failedReason);
                    }

                    public void sendWinNotification(int price) {
                        // A won auction is reported by setting the bid eCPM to the winning price.
                        splashScreenAd.setBidEcpm(price);
                    }

                    public void showSplash(Activity activity, ViewGroup parent) {
                        // The placeholder is hidden before the splash view takes over the
                        // container.
                        if (null != placeholderView) {
                            placeholderView.setVisibility(View.GONE);
                        }
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        view.setLayoutParams(params);
                        // The parent is cleared, so the full-size splash view is its only child.
                        parent.removeAllViews();
                        parent.addView(view);
                    }
                });
            }
        });
    }

    /**
     * Translates the caller's loss reason into the SDK's: 1 becomes 2 and any other value becomes
     * 0, so 3 also yields 0.
     */
    public final int toKsLossReason(int reason) {
        if (1 == reason) {
            return 2;
        }
        return 0;
    }

    @Override
    public void loadRewardAd(final Activity activity, final AppAdConfig.VendorInfo vendor, final boolean preload, final boolean[] cancelled, final String extra, final String userId, final RewardCallback rewardListener) {
        // Landscape applies only when the activity is currently in landscape and the vendor also
        // allows it; a portrait activity stays portrait even if the vendor allows landscape.
        final boolean isLandscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && vendor.isLandscape();

        reinitIfAccountChanged(activity);
        long ksPosId;
        try {
            // 确保 vendor.getUnitId() 返回的是可以转换为 long 的字符串
            ksPosId = Long.parseLong(vendor.getUnitId());
        } catch (Exception e) {
            // 处理无法将 adSlotId 转换为 long 的情况
            rewardListener.onError(-50000, ErrorMessages.decode(""));
            return;
        }
        HashMap<String, String> extraData = new HashMap<String, String>();
        extraData.put("", userId);
        extraData.put("", extra);
        KsScene.Builder builder = new KsScene.Builder(ksPosId).rewardCallbackExtraData(extraData);
        if (isLandscape) {
            // Orientation 2 is set only in the landscape case; otherwise the scene keeps its
            // default orientation.
            builder.screenOrientation(2);
        }
        KsScene scene = builder.build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            public void onError(int i, String s) {
                rewardListener.onError(i, s);
                reinitOnError(activity, i);
            }

            public void onRewardVideoAdLoad(@Nullable final List<KsRewardVideoAd> list) {
                // 处理广告加载成功的情况
                if (cancelled[0]) return;
                if (list == null || list.isEmpty()) {
                    rewardListener.onError(-50001, ErrorMessages.decode(""));
                    return;
                }
                // If the activity is no longer usable, the loaded ad is dropped without any
                // callback.
                if (!ActivityChecker.isUsable(activity)) return;
                // Only the first ad in the list is used, for its listener, pricing, bidding
                // reports and showing.
                list.get(0).setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    public void onAdClicked() {
                        rewardListener.onAdClick();
                    }

                    public void onExtraRewardVerify(@KsExtraRewardType int i) {
                    }

                    public void onPageDismiss() {
                        rewardListener.onAdClose();
                    }

                    public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                    }

                    public void onRewardVerify() {
                        // Reward verification is forwarded with no payload.
                        rewardListener.onReward(null);
                    }

                    public void onVideoPlayEnd() {
                        rewardListener.onVideoComplete();
                    }

                    public void onVideoPlayError(int code, int extra) {
                        // The SDK's extra code is appended to the error text; the primary code is
                        // what goes to the listener.
                        rewardListener.onError(code, ErrorMessages.decode("") + extra);
                    }

                    public void onVideoPlayStart() {
                        rewardListener.onAdShow();
                    }

                    public void onVideoSkipToEnd(long l) {
                    }
                });
                rewardListener.onRewardAdLoad(new RewardAdWrapper() {
                    public int getPrice() {
                        return vendor.getFloor();
                    }

                    public int getECPM() {
                        return list.get(0).getECPM();
                    }

                    public void sendLossNotification(int price, int reason, String winner) {
                        AdExposureFailedReason failedReason = new AdExposureFailedReason();
                        failedReason.winEcpm = price;
                        list.get(0).reportAdExposureFailed(toKsLossReason(reason), failedReason);
                    }

                    public void sendWinNotification(int price) {
                        list.get(0).setBidEcpm(price);
                    }

                    // A landscape play config is built only for landscape; otherwise null is
                    // passed and the SDK uses its default.
                    public void show(Activity activity) {
                        KsVideoPlayConfig playConfig = null;
                        if (isLandscape) {
                            playConfig = new KsVideoPlayConfig.Builder().showLandscape(true).build();
                        }
                        list.get(0).showRewardVideoAd(activity, playConfig);
                    }
                });
                // onVideoCached fires right after onRewardAdLoad, in the same load callback.
                rewardListener.onVideoCached();
            }

            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
            }
        });
    }

    @Override
    public void loadBannerAd(Activity activity, AppAdConfig.VendorInfo vendor, ViewGroup bannerAdContainer, float width, float height, BannerCallback bannerListener) {
        // Banners are not supported: error -50001 is posted to the handler, so the listener hears
        // of it after this method has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // 广告加载失败，通知错误
                bannerListener.onError(-50001, ErrorMessages.decode(""));
            }
        });
    }

    /**
     * Maps SDK material types to the caller's types: 1 to 1, 2 and 3 to 2, 4 to 3, and any other
     * value to 0.
     */
    public final int toMaterialType(int materialType) {
        switch (materialType) {
            case 1:
                return 1;
            case 2:
            case 3:
                return 2;
            case 4:
                return 3;
        }
        return 0;
    }

    /**
     * Builds a live page for the unit id, with the vendor's promote id and a back URL that ends in
     * the host package name. A bad unit id returns null with no callback. Video and page events
     * are forwarded to the fragment callback with translated material types.
     */
    public final Fragment createLivePage(final Activity activity, AppAdConfig.VendorInfo vendor, final FragmentCallback callback) {
        long ksPosId;
        try {
            // 确保 vendor.getUnitId() 返回的是可以转换为 long 的字符串
            ksPosId = Long.parseLong(vendor.getUnitId());
        } catch (Exception e) {
            // 处理无法将 adSlotId 转换为 long 的情况
            return null;
        }
        KsScene scene = new KsScene.Builder(ksPosId)
                .promoteId(vendor.getPromoteId())
                .setBackUrl(ErrorMessages.decode("") + activity.getPackageName())
                .build();
        KsContentPage contentPage = KsAdSDK.getLoadManager().loadLivePage(scene);
        contentPage.setVideoListener(new KsContentPage.VideoListener() {
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                callback.onVideoComplete(contentItem.id, toMaterialType(contentItem.materialType));
            }

            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int what, int extra) {
                callback.onVideoError(contentItem.id, toMaterialType(contentItem.materialType), what);
            }

            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                callback.onVideoPause(contentItem.id, toMaterialType(contentItem.materialType));
            }

            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                callback.onVideoResume(contentItem.id, toMaterialType(contentItem.materialType));
            }

            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                callback.onVideoStart(contentItem.id, toMaterialType(contentItem.materialType));
            }
        });
        contentPage.setPageListener(new KsContentPage.PageListener() {
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                // Type 3 items are reported with a null id and type 2. That type matches
                // toMaterialType(3), but the id is dropped.
                if (3 == contentItem.materialType) {
                    callback.onVideoShow(null, 2);
                } else {
                    callback.onVideoShow(contentItem.id, toMaterialType(contentItem.materialType));
                }
            }

            public void onPageLeave(KsContentPage.ContentItem contentItem) {
            }

            public void onPagePause(KsContentPage.ContentItem contentItem) {
            }

            public void onPageResume(KsContentPage.ContentItem contentItem) {
            }
        });
        // The SDK fragment is returned at once; the listeners above fire only once the host shows
        // it.
        return contentPage.getFragment();
    }

    @Override
    public void loadNativeExpressAd(final Activity activity, final AppAdConfig.VendorInfo vendor, float width, int adCount, final FeedAdLoadListener feedAdListener) {
        reinitIfAccountChanged(activity);
        long ksPosId;
        try {
            // 确保 vendor.getUnitId() 返回的是可以转换为 long 的字符串
            ksPosId = Long.parseLong(vendor.getUnitId());
        } catch (Exception e) {
            // 处理无法将 adSlotId 转换为 long 的情况
            feedAdListener.onError(null, -50000, ErrorMessages.decode(""));
            return;
        }
        // adNum asks for adCount ads in a single request.
        final KsScene scene = new KsScene.Builder(ksPosId).adNum(adCount).build();
        KsAdSDK.getLoadManager().loadFeedAd(scene, new KsLoadManager.FeedAdListener() {
            public void onError(int i, String s) {
                feedAdListener.onError(null, i, s);
                reinitOnError(activity, i);
            }

            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                if (list == null || list.isEmpty()) {
                    feedAdListener.onError(null, -50001, ErrorMessages.decode(""));
                    return;
                }
                List<AdSdk.NativeExpressAd> nativeExpressAdList = new ArrayList<>(list.size());
                for (final KsFeedAd ksFeedAd : list) {
                    // Ads without a view are skipped, so the result can be shorter than the SDK's
                    // list.
                    final View view = ksFeedAd.getFeedView(activity);
                    if (view == null) {
                        continue;
                    }
                    // Each ad gets a fresh id, which its callbacks and getId both use.
                    final String id = IdGenerator.nextId();
                    ksFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        public void onAdClicked() {
                            feedAdListener.onAdClick(id);
                        }

                        public void onAdShow() {
                            feedAdListener.onAdShow(id);
                        }

                        public void onDislikeClicked() {
                            // A dislike click is reported to the listener as a close.
                            feedAdListener.onAdClose(id);
                        }

                        public void onDownloadTipsDialogDismiss() {
                        }

                        public void onDownloadTipsDialogShow() {
                        }
                    });
                    nativeExpressAdList.add(new AdSdk.NativeExpressAd() {
                        public String getId() {
                            return id;
                        }

                        @Override
                        public void render(ViewGroup container) {
                            // A View can have only one parent, and addView throws
                            // IllegalStateException otherwise. The view is therefore detached from
                            // any earlier container before each render.
                            if (view.getParent() != null) {
                                ((ViewGroup) view.getParent()).removeView(view);
                            }
                            container.removeAllViews();
                            container.addView(view);
                        }

                        @Override
                        public void destroy() {

                        }
                    });
                }
                // If every ad lacked a view, the result is reported as error -50001 instead of an
                // empty list.
                if (nativeExpressAdList.isEmpty()) {
                    feedAdListener.onError(null, -50001, ErrorMessages.decode(""));
                    return;
                }
                feedAdListener.onAdLoad(nativeExpressAdList);
            }
        });
    }

    @Override
    public void loadInterstitialAd(final Activity activity, final AppAdConfig.VendorInfo vendor, float width, final InterstitialCallback interstitialCallback) {
        reinitIfAccountChanged(activity);
        long ksPosId;
        try {
            // 确保 vendor.getUnitId() 返回的是可以转换为 long 的字符串
            ksPosId = Long.parseLong(vendor.getUnitId());
        } catch (Exception e) {
            // 处理无法将 adSlotId 转换为 long 的情况
            interstitialCallback.onError(-50000, ErrorMessages.decode(""));
            return;
        }
        KsScene scene = new KsScene.Builder(ksPosId).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            public void onError(int i, String s) {
                interstitialCallback.onError(i, s);
                reinitOnError(activity, i);
            }

            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                if (list == null || list.isEmpty()) {
                    interstitialCallback.onError(-50001, ErrorMessages.decode(""));
                    return;
                }
                // onAdLoad is reported and the ad is shown straight away; unlike reward or splash
                // loads, no wrapper is handed back.
                interstitialCallback.onAdLoad();
                // Sound starts off. Landscape follows the activity's requested orientation, unlike
                // the reward path, which reads the current configuration.
                KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().videoSoundEnable(false)
                        .showLandscape(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                        .build();
                KsInterstitialAd interstitialAd = list.get(0);
                interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                    public void onAdClicked() {
                        interstitialCallback.onAdClick();
                    }

                    public void onAdClosed() {
                    }

                    public void onAdShow() {
                        interstitialCallback.onAdShow();
                    }

                    public void onPageDismiss() {
                        // Closing is reported from onPageDismiss; onAdClosed is ignored, so the
                        // listener gets one close.
                        interstitialCallback.onAdClose();
                    }

                    public void onSkippedAd() {
                    }

                    public void onVideoPlayEnd() {
                    }

                    public void onVideoPlayError(int code, int extra) {
                        // Every playback error is reported as -50003, whatever code and extra the
                        // SDK gives.
                        interstitialCallback.onError(-50003, ErrorMessages.decode(""));
                    }

                    public void onVideoPlayStart() {
                    }
                });
                interstitialAd.showInterstitialAd(activity, config);
            }

            public void onRequestResult(int adNumber) {
            }
        });
    }

    @Override
    public void loadFullScreenAd(Activity activity, AppAdConfig.VendorInfo vendor, final InterstitialCallback interstitialCallback) {
        // Full-screen ads are not supported and fail asynchronously with -50001, the same way as
        // banners.
        handler.post(new Runnable() {
            @Override
            public void run() {
                interstitialCallback.onError(-50001, ErrorMessages.decode(""));
            }
        });
    }

    @Override
    public void loadDrawVideoList(final Activity activity, final AppAdConfig.VendorInfo vendor, int count, final DrawVideoCallback listener) {
        reinitIfAccountChanged(activity);
        long ksPosId;
        try {
            // 确保 vendor.getUnitId() 返回的是可以转换为 long 的字符串
            ksPosId = Long.parseLong(vendor.getUnitId());
        } catch (Exception e) {
            // 处理无法将 adSlotId 转换为 long 的情况
            listener.onError(null, -50000, ErrorMessages.decode(""));
            return;
        }
        final KsScene scene = new KsScene.Builder(ksPosId).adNum(count).build();
        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            public void onDrawAdLoad(List<KsDrawAd> list) {
                if (list == null || list.isEmpty()) {
                    listener.onError(null, -50001, ErrorMessages.decode(""));
                    return;
                }
                List<AdSdk.DrawVideoAd> drawVideoAdList = new ArrayList<>(list.size());
                for (final KsDrawAd ksDrawAd : list) {
                    // Ads without a draw view are skipped, as in the feed path.
                    final View view = ksDrawAd.getDrawView(activity);
                    if (view == null) {
                        continue;
                    }
                    final String id = IdGenerator.nextId();
                    ksDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                        public void onAdClicked() {
                            listener.onAdClick(id);
                        }

                        public void onAdShow() {
                            listener.onAdShow(id);
                        }

                        public void onVideoPlayEnd() {
                            listener.onVideoComplete(id);
                        }

                        public void onVideoPlayError() {
                            listener.onError(id, -50003, ErrorMessages.decode(""));
                        }

                        public void onVideoPlayPause() {
                            listener.onVideoPause(id);
                        }

                        public void onVideoPlayResume() {
                            listener.onVideoResume(id);
                        }

                        public void onVideoPlayStart() {
                            listener.onVideoStart(id);
                        }
                    });
                    // One-element arrays let the anonymous ad below read values that are assigned
                    // inside the try block.
                    final String[] imgUrl = {null};
                    final int[] duration = {0};
                    // Reads a JSON string from the ad's internal fields by reflection, then takes
                    // the first item of an array, a nested object, and the first item of an inner
                    // array. Any failure leaves imgUrl null and duration 0, and the ad is still
                    // delivered.
                    try {
                        Object fieldValue = ReflectUtils.getField(ksDrawAd, "", true);
                        String s = (String) ReflectUtils.getField(fieldValue, ErrorMessages.decode(""), true);
                        String arrayKey = ErrorMessages.decode("");
                        String objectKey = ErrorMessages.decode("");
                        JSONObject object = new JSONObject(s).getJSONArray(arrayKey)
                                .getJSONObject(0)
                                .getJSONObject(objectKey)
                                .getJSONArray(ErrorMessages.decode(""))
                                .getJSONObject(0);
                        imgUrl[0] = object.getString(ErrorMessages.decode(""));
                        duration[0] = object.getInt(ErrorMessages.decode(""));
                    } catch (Throwable e) {
                        // ignore
                    }
                    drawVideoAdList.add(new AdSdk.DrawVideoAd() {
                        @Override
                        public void destroy() {

                        }

                        @Override
                        public String getId() {
                            return id;
                        }

                        // startVideo, pauseVideo, resumeVideo and stopVideo do nothing for these
                        // ads.
                        @Override
                        public void startVideo() {

                        }

                        @Override
                        public void pauseVideo() {

                        }

                        @Override
                        public void resumeVideo() {

                        }

                        @Override
                        public void stopVideo() {

                        }

                        @Override
                        public void render(ViewGroup container) {
                            if (view.getParent() != null) {
                                ((ViewGroup) view.getParent()).removeView(view);
                            }
                            container.removeAllViews();
                            container.addView(view);
                        }

                        @Override
                        public String getImgUrl() {
                            return imgUrl[0];
                        }

                        @Override
                        public int getVideoDuration() {
                            return duration[0];
                        }
                    });
                }
                // Unlike the feed path, a batch in which every view was null arrives here as an
                // empty list, not as an error.
                listener.onAdLoad(drawVideoAdList);
            }

            public void onError(int i, String s) {
                listener.onError(null, i, s);
                reinitOnError(activity, i);
            }
        });
    }

    @Override
    public void loadDrawVideoEntry(final Activity activity, AppAdConfig.VendorInfo vendor, final DrawVideoEntryCallback embedCallback) {
        reinitIfAccountChanged(activity);
        long ksPosId;
        try {
            // 确保 vendor.getUnitId() 返回的是可以转换为 long 的字符串
            ksPosId = Long.parseLong(vendor.getUnitId());
        } catch (Exception e) {
            // 处理无法将 adSlotId 转换为 long 的情况
            embedCallback.onError(-50000, ErrorMessages.decode(""));
            return;
        }
        KsScene scene = new KsScene.Builder(ksPosId).build();
        KsAdSDK.getLoadManager().loadEntryElement(scene, new KsLoadManager.EntryElementListener<KsEntryElement>() {
            public void onEntryLoad(@Nullable final KsEntryElement ksEntryElement) {
                if (ksEntryElement == null) {
                    embedCallback.onError(-50001, ErrorMessages.decode(""));
                    return;
                }
                embedCallback.onAdLoad(new AdSdk.DrawVideoEntry() {
                    public String getId() {
                        // Entry elements have no id, so getId is always null.
                        return null;
                    }

                    @Override
                    public void render(ViewGroup container) {
                        // A new entry view is requested on each render call. A click reports its
                        // position through onProgress.
                        View view = ksEntryElement.getEntryView(activity, new KsEntryElement.OnFeedClickListener() {
                            public void handleFeedClick(@KsEntryElement.EntranceType final int entranceType, final int position, final View view) {
                                embedCallback.onProgress(position);
                            }
                        });
                        // If the SDK gives no view, the container is left as it was.
                        if (view == null) {
                            return;
                        }
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        container.removeAllViews();
                        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                });
            }

            public void onError(int i, String s) {
                embedCallback.onError(i, s);
                reinitOnError(activity, i);
            }
        });
    }

    @Override
    public Fragment createFragment(final Activity activity, AppAdConfig.VendorInfo vendor, final FragmentCallback callback) {
        reinitIfAccountChanged(activity);
        // The reflective setting is applied before either the live page or the content page is
        // built, and is attempted only once per adapter.
        applyReflectiveSetting();
        // Live pages take a separate path and skip the draw-ad sub page setup.
        if (vendor.isHasLive()) {
            return createLivePage(activity, vendor, callback);
        }
        long ksPosId;
        try {
            // 确保 vendor.getUnitId() 返回的是可以转换为 long 的字符串
            ksPosId = Long.parseLong(vendor.getUnitId());
        } catch (Exception e) {
            // 处理无法将 adSlotId 转换为 long 的情况
            return null;
        }
        KsScene scene = new KsScene.Builder(ksPosId).build();
        KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
        // Sub pages are enabled only when the vendor has a non-empty draw vendor id, which is the
        // same flag DrawPageLoadListener checks.
        boolean hasSubPage = !TextUtils.isEmpty(vendor.getDv());
        contentPage.setAddSubEnable(hasSubPage);
        // These lists start empty for each fragment and are shared by the page listener, its sub
        // items and the draw ad listener.
        List<RelativeLayout> adContainers = new ArrayList<>();
        List<AdSdk.DrawVideoAd> drawAds = new ArrayList<>();
        contentPage.addPageLoadListener(new DrawPageLoadListener(this, hasSubPage, contentPage, activity, adContainers, drawAds, vendor, callback));
        contentPage.setPageListener(new KsContentPage.PageListener() {
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                // Same as the live page: type 3 reports a null id with type 2.
                if (3 == contentItem.materialType) {
                    callback.onVideoShow(null, 2);
                } else {
                    callback.onVideoShow(contentItem.id, toMaterialType(contentItem.materialType));
                }
            }

            public void onPageLeave(KsContentPage.ContentItem contentItem) {
            }

            public void onPagePause(KsContentPage.ContentItem contentItem) {
            }

            public void onPageResume(KsContentPage.ContentItem contentItem) {
            }
        });
        contentPage.setVideoListener(new KsContentPage.VideoListener() {
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                callback.onVideoComplete(contentItem.id, toMaterialType(contentItem.materialType));
            }

            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int what, int extra) {
                callback.onVideoError(contentItem.id, toMaterialType(contentItem.materialType), what);
            }

            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                callback.onVideoPause(contentItem.id, toMaterialType(contentItem.materialType));
            }

            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                callback.onVideoResume(contentItem.id, toMaterialType(contentItem.materialType));
            }

            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                callback.onVideoStart(contentItem.id, toMaterialType(contentItem.materialType));
            }
        });
        // The returned fragment drives everything else; the sub pages and draw ad requests start
        // from DrawPageLoadListener.onLoadStart.
        return contentPage.getFragment();
    }

    @Override
    public Fragment createDrawFragment(AppAdConfig.VendorInfo vendor, EmbedCallback callback) {
        long ksPosId;
        try {
            // 确保 vendor.getUnitId() 返回的是可以转换为 long 的字符串
            ksPosId = Long.parseLong(vendor.getUnitId());
        } catch (Exception e) {
            // 处理无法将 adSlotId 转换为 long 的情况
            callback.onError(-50000, ErrorMessages.decode(""));
            return null;
        }
        KsScene scene = new KsScene.Builder(ksPosId).build();
        KsContentPage contentPage = KsAdSDK.getLoadManager().loadFeedPage(scene);
        return contentPage.getFragment();
    }

    @Override
    public Fragment createFeedFragment(AppAdConfig.VendorInfo vendor, DrawerFragmentCallback callback) {
        long ksPosId;
        try {
            // 确保 vendor.getUnitId() 返回的是可以转换为 long 的字符串
            ksPosId = Long.parseLong(vendor.getUnitId());
        } catch (Exception e) {
            // 处理无法将 adSlotId 转换为 long 的情况
            callback.onError(-50000, ErrorMessages.decode(""));
            return null;
        }
        KsScene scene = new KsScene.Builder(ksPosId).build();

        // Same as createDrawFragment, but it loads the horizontal feed page.
        KsContentPage contentPage = KsAdSDK.getLoadManager().loadHorizontalFeedPage(scene);
        return contentPage.getFragment();
    }
}
