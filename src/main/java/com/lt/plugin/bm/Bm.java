/*
 * Connects web-page plugin calls to the ad SDK. config and initApplication start the SDK with an
 * app id, which is kept in preferences and otherwise taken from a string resource. Every ad method
 * first requires the initialized flag, parses its JSON into a model, then loads an ad or starts an
 * activity and answers the callback with code 0 straight away. Later ad activity reaches the page
 * only through sendEvent, keyed by ad type and event name. Banner removal and banner loading share
 * one container view with id 222, whose tag holds the loaded banner so either path can destroy it.
 */
package com.lt.plugin.bm;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.haoyishenghuo.app.R;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.SplashActivityBase;
import com.lt.plugin.bm_sdk.BmBase;
import com.lt.plugin.PluginHelper;
import com.lt.plugin.PluginUtils;
import com.mob.adsdk.AdConfig;
import com.mob.adsdk.AdSdk;

import pluginapi.PluginModule;
import pluginapi.PluginCallback;

import app.model.AppModel;
import app.model.UserModel;
import plugin.model.PluginBannerModel;
import plugin.model.PluginUnitIdModel;
import plugin.model.PluginSizeModel;
import plugin.model.PluginUnitModel;
import plugin.model.PluginUrlModel;

import org.json.JSONObject;

public class Bm extends BmBase implements PluginModule {

    /**
     * These three names are the first argument of sendEvent, so the page tells interstitial,
     * reward video and banner events apart by them.
     */
    public final String rewardVideoAdType = "RewardVideoAd";
    public final String interstitialAdType = "InterstitialAd";
    public final String bannerAdType = "BannerAd";

    /**
     * 保存 appid 的键
     */
    public final String appIdKey = "bm_appid";

    /**
     * 配置并初始化广告 SDK
     */
    public void config(JSONObject jsonObject, ActivityBase context, final PluginCallback callback) {
        AppModel params = PluginUtils.fromJson(jsonObject.toString(), AppModel.class);
        // 保存 appid
        if (PluginHelper.isMainProcess(context)) {
            if (initSdk(context.getApplicationContext(), params)) {
                getPreferences(context).edit().putString(appIdKey, params.app_id).apply();
            }
        } else {
            getPreferences(context).edit().putString(appIdKey, params.app_id).apply();
        }
        // Code 0 is sent whether or not initSdk succeeded.
        PluginHelper.sendResult(0, "", callback);
    }

    /**
     * 插页广告
     */
    public void interstitialAd(JSONObject jsonObject, ActivityBase context, final PluginCallback callback) {
        // checkInitialized has already shown a toast and sent code 1, so the method only returns.
        if (!checkInitialized(context, callback)) {
            return;
        }
        PluginSizeModel params = PluginUtils.fromJson(jsonObject.toString(), PluginSizeModel.class);
        // A model that fails to parse answers an error.
        if (params == null) {
            PluginHelper.sendResult(1, "参数错误", callback);
            return;
        }
        showInterstitialAd(context, params, callback);
    }

    /**
     * 激励视频
     */
    public void rewardVideoAd(JSONObject jsonObject, ActivityBase context, final PluginCallback callback) {
        if (!checkInitialized(context, callback)) {
            return;
        }
        PluginUnitIdModel params = PluginUtils.fromJson(jsonObject.toString(), PluginUnitIdModel.class);
        if (params == null) {
            PluginHelper.sendResult(1, "参数错误", callback);
            return;
        }
        showRewardVideoAd(context, params, callback);
    }

    /**
     * 横幅广告
     */
    public void bannerAd(JSONObject jsonObject, ActivityBase context, final PluginCallback callback) {
        if (!checkInitialized(context, callback)) {
            return;
        }
        PluginBannerModel params = PluginUtils.fromJson(jsonObject.toString(), PluginBannerModel.class);
        if (params == null) {
            PluginHelper.sendResult(1, "参数错误", callback);
            return;
        }
        // With remove set, nothing is loaded: any banner in container 222 is destroyed and its
        // view taken out. Code 0 is sent even when there was no banner to remove.
        if (params.remove) {
            ViewGroup container = context.getWebViewContainer();
            if (container != null) {
                // 222 is the id that showBannerAd gives to its container, so this lookup finds the
                // banner it added.
                View adContainer = container.findViewById(222);
                if (adContainer != null) {
                    // The loaded banner is kept as the container's tag, so it is destroyed too.
                    if (adContainer.getTag() instanceof AdSdk.BannerAd) {
                        ((AdSdk.BannerAd) adContainer.getTag()).destroy();
                    }
                    container.removeView(adContainer);
                    // onAdClose is sent only when a banner view was actually found and removed.
                    sendEvent(bannerAdType, "onAdClose", "");
                }
            }
            PluginHelper.sendResult(0, "", callback);
            return;
        }
        showBannerAd(context, params, callback);
    }

    /**
     * 短视频
     */
    public void feedVideo(JSONObject jsonObject, ActivityBase context, final PluginCallback callback) {
        if (!checkInitialized(context, callback)) {
            return;
        }
        PluginUnitModel params = PluginUtils.fromJson(jsonObject.toString(), PluginUnitModel.class);
        if (params == null) {
            PluginHelper.sendResult(1, "参数错误", callback);
            return;
        }
        // FeedVideoActivity reads the unit id back from k_extra.
        Intent intent = new Intent(context, FeedVideoActivity.class);
        intent.putExtra("k_extra", params.unit_id);
        context.startActivity(intent);
        PluginHelper.sendResult(0, "", callback);
    }

    /**
     * 横屏视频
     */
    public void hVideo(JSONObject jsonObject, ActivityBase context, final PluginCallback callback) {
        if (!checkInitialized(context, callback)) {
            return;
        }
        PluginUnitModel params = PluginUtils.fromJson(jsonObject.toString(), PluginUnitModel.class);
        if (params == null) {
            PluginHelper.sendResult(1, "参数错误", callback);
            return;
        }
        // HVideoActivity itself reads only k_extra; the dark-theme and title extras are set here
        // alongside it.
        Intent intent = new Intent(context, HVideoActivity.class);
        intent.putExtra("k_dark_theme", params.isDarkTheme());
        intent.putExtra("k_title", params.title);
        intent.putExtra("k_extra", params.unit_id);
        context.startActivity(intent);
        PluginHelper.sendResult(0, "", callback);
    }

    /**
     * 互动广告
     */
    public void interactive(JSONObject jsonObject, ActivityBase context, final PluginCallback callback) {
        if (!checkInitialized(context, callback)) {
            return;
        }
        PluginUnitModel params = PluginUtils.fromJson(jsonObject.toString(), PluginUnitModel.class);
        if (params == null) {
            PluginHelper.sendResult(1, "参数错误", callback);
            return;
        }

        // The SDK web page reports only errors, as "Interactive" events. Code 0 is sent as soon as
        // the page has been requested.
        AdSdk.getInstance().startWebActivity(context, params.unit_id, new AdSdk.WebListener() {
            @Override
            public void onError(String adUnitId, int errorCode, String errorMsg) {
                sendEvent("Interactive", "onError", "id:" + adUnitId + " code:" + errorCode + " " + errorMsg);
            }
        });
        PluginHelper.sendResult(0, "", callback);
    }

    /**
     * 打开 CPA 广告
     */
    public void cpa(JSONObject jsonObject, ActivityBase context, final PluginCallback callback) {
        if (!checkInitialized(context, callback)) {
            return;
        }
        PluginUrlModel params = PluginUtils.fromJson(jsonObject.toString(), PluginUrlModel.class);
        if (params == null) {
            PluginHelper.sendResult(1, "参数错误", callback);
            return;
        }
        // CpaActivity hands the URL in k_extra to the SDK's WebFragment.
        Intent intent = new Intent(context, CpaActivity.class);
        intent.putExtra("k_dark_theme", params.isDarkTheme());
        intent.putExtra("k_title", params.title);
        intent.putExtra("k_extra", params.url);
        context.startActivity(intent);
        PluginHelper.sendResult(0, "", callback);
    }

    /**
     * 设置用户 id
     */
    public void setUserId(JSONObject jsonObject, ActivityBase context, final PluginCallback callback) {
        final UserModel params = PluginUtils.fromJson(jsonObject.toString(), UserModel.class);
        if (params == null) {
            PluginHelper.sendResult(1, "参数错误", callback);
            return;
        }
        // An empty user id is turned into null, so the SDK is given null instead of "".
        if (TextUtils.isEmpty(params.user_id)) {
            params.user_id = null;
        }
        AdSdk.getInstance().setUserId(params.user_id);
        PluginHelper.sendResult(0, "", callback);
    }

    /**
     * Returns false, and shows nothing, when the SDK is not initialized or the p_bm_splash_uid
     * resource is empty. Otherwise it starts SplashActivity with the bottom flag from resources
     * and a 5000 ms fetch timeout.
     */
    @Override
    public boolean showSplash(ActivityBase context) {
        if (!initialized) {
            return false;
        }
        String splashUnitId = context.getString(R.string.p_bm_splash_uid);
        if (TextUtils.isEmpty(splashUnitId)) {
            return false;
        }
        final boolean bottom = context.getResources().getBoolean(R.bool.p_bm_bottom);
        final int fetchTimeout = 5000;
        SplashActivityBase.show(context, SplashActivity.class, bottom, fetchTimeout, splashUnitId);
        return true;
    }

    /**
     * An app id saved by an earlier config call takes priority over the p_bm_appid resource. For
     * example, if config once saved "a1", the SDK starts with "a1"; if nothing was saved, the
     * resource value is used.
     */
    @Override
    public void initApplication(Application application) {
        AppModel defaultAppModel = new AppModel();
        defaultAppModel.app_id = getPreferences(application).getString(appIdKey, null);
        if (TextUtils.isEmpty(defaultAppModel.app_id)) {
            defaultAppModel.app_id = application.getString(R.string.p_bm_appid);
        }
        initSdk(application, defaultAppModel);
    }

    /**
     * Only initSdk sets this flag, and nothing shown here clears it, so one successful init
     * enables every ad method.
     */
    public boolean initialized = false;

    /**
     * On failure it shows a toast and sends code 1 with the same message, so callers only need to
     * return.
     */
    public final boolean checkInitialized(Context context, PluginCallback callback) {
        if (initialized) {
            return true;
        }
        String msg = "没有初始化配置广告";
        PluginUtils.showToast(context, msg);
        PluginHelper.sendResult(1, msg, callback);
        return false;
    }

    /**
     * A null context, null params or empty app id return false and leave initialized unchanged.
     * Otherwise the SDK is configured with debug on and multi-process off, and the user id is
     * added only if it is non-empty.
     */
    public final boolean initSdk(Context context, AppModel params) {
        if (context == null || params == null || TextUtils.isEmpty(params.app_id)) {
            return false;
        }
        AdConfig adConfig = new AdConfig();
        adConfig.setDebug(true);
        adConfig.setMultiProcess(false);
        adConfig.setAppId(params.app_id);
        if (!TextUtils.isEmpty(params.user_id)) {
            adConfig.setUserId(params.user_id);
        }
        AdSdk.getInstance().init(context, adConfig, null);
        initialized = true;
        return true;
    }

    /**
     * The ad is loaded with the model's unit id and width. Code 0 is sent once the load is
     * requested, not when the ad shows. Error events read "unit: code N, message", and the other
     * events carry only the unit id.
     */
    public final void showInterstitialAd(ActivityBase context, PluginSizeModel params, final PluginCallback callback) {
        AdSdk.getInstance().loadInterstitialAd(context, params.unit_id, params.width, new AdSdk.InterstitialAdListener() {
            @Override
            public void onAdLoad(String adUnitId) {
                sendEvent(interstitialAdType, "onAdLoad", adUnitId);
            }

            @Override
            public void onError(String adUnitId, int errorCode, String errorMsg) {
                sendEvent(interstitialAdType, "onError", adUnitId + ": code " + errorCode + ", " + errorMsg);
            }

            @Override
            public void onAdShow(String adUnitId) {
                sendEvent(interstitialAdType, "onAdShow", adUnitId);
            }

            @Override
            public void onAdClick(String adUnitId) {
                sendEvent(interstitialAdType, "onAdClick", adUnitId);
            }

            @Override
            public void onAdClose(String adUnitId) {
                sendEvent(interstitialAdType, "onAdClose", adUnitId);
            }
        });
        PluginHelper.sendResult(0, "", callback);
    }

    /**
     * Each SDK callback, including onReward, is forwarded as a "RewardVideoAd" event with the same
     * name. Code 0 is sent before any of them arrive.
     */
    public final void showRewardVideoAd(ActivityBase context, PluginUnitIdModel params, final PluginCallback callback) {
        AdSdk.getInstance().loadRewardVideoAd(context, params.unit_id, false, new AdSdk.RewardVideoAdListener() {

            @Override
            public void onAdLoad(String adUnitId) {
                sendEvent(rewardVideoAdType, "onAdLoad", adUnitId);
            }

            @Override
            public void onVideoCached(String adUnitId) {
                sendEvent(rewardVideoAdType, "onVideoCached", adUnitId);
            }

            @Override
            public void onAdShow(String adUnitId) {
                sendEvent(rewardVideoAdType, "onAdShow", adUnitId);
            }

            @Override
            public void onAdClick(String adUnitId) {
                sendEvent(rewardVideoAdType, "onAdClick", adUnitId);
            }

            @Override
            public void onVideoComplete(String adUnitId) {
                sendEvent(rewardVideoAdType, "onVideoComplete", adUnitId);
            }

            @Override
            public void onAdClose(String adUnitId) {
                sendEvent(rewardVideoAdType, "onAdClose", adUnitId);
            }

            @Override
            public void onReward(String adUnitId) {
                sendEvent(rewardVideoAdType, "onReward", adUnitId);
            }

            @Override
            public void onError(String adUnitId, int errorCode, String errorMsg) {
                sendEvent(rewardVideoAdType, "onError", adUnitId + ": code " + errorCode + ", " + errorMsg);
            }
        });
        PluginHelper.sendResult(0, "", callback);
    }

    /**
     * If the page has no web view container, the method returns without answering the callback.
     */
    public final void showBannerAd(ActivityBase context, PluginBannerModel params, final PluginCallback callback) {
        final ViewGroup container = context.getWebViewContainer();
        if (container == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams;
        FrameLayout adContainer = container.findViewById(222);
        // On first use a container is inflated from bm_native_ad, given id 222, sized to wrap
        // content and centred horizontally. On reload the old banner is destroyed and its view
        // detached, but its layout params are kept for reuse.
        if (adContainer == null) {
            adContainer = (FrameLayout) View.inflate(context, R.layout.bm_native_ad, null);
            adContainer.setId(222);
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            if (adContainer.getTag() instanceof AdSdk.BannerAd) {
                ((AdSdk.BannerAd) adContainer.getTag()).destroy();
            }
            container.removeView(adContainer);
            layoutParams = (FrameLayout.LayoutParams) adContainer.getLayoutParams();
        }
        final ViewGroup finalAdContainer = adContainer;
        // Negative top values are clamped to 0 before the dp conversion. For example, top −10
        // gives a 0 margin, and top 50 gives dpToPx(50).
        layoutParams.topMargin = PluginUtils.dpToPx(context, Math.max(params.top, 0));
        final FrameLayout.LayoutParams finalLayoutParams = layoutParams;
        // The container is given to the SDK while detached and is added to the page only in
        // onAdLoad.
        AdSdk.getInstance().loadBannerAd(context, params.unit_id, adContainer, params.width, params.height, new AdSdk.BannerAdListener() {
            // Each load gets its own listener, so this field holds only the banner from this
            // request, for onAdClose to destroy.
            public AdSdk.BannerAd bannerAd = null;

            @Override
            public void onError(String adUnitId, int errorCode, String errorMsg) {
                sendEvent(bannerAdType, "onError", adUnitId + ": code " + errorCode + ", " + errorMsg);
            }

            @Override
            public synchronized void onAdLoad(String adUnitId, AdSdk.BannerAd ad) {
                bannerAd = ad;
                finalAdContainer.setTag(ad);
                if (container.findViewById(222) == null) {
                    container.addView(finalAdContainer, finalLayoutParams);
                }
                sendEvent(bannerAdType, "onAdLoad", adUnitId);
            }

            @Override
            public void onAdShow(String adUnitId) {
                sendEvent(bannerAdType, "onAdShow", adUnitId);
            }

            @Override
            public void onAdClick(String adUnitId) {
                sendEvent(bannerAdType, "onAdClick", adUnitId);
            }

            // When the SDK closes the banner, the banner is destroyed and its container removed
            // from the page before the event is sent.
            @Override
            public void onAdClose(String adUnitId) {
                if (bannerAd != null) {
                    bannerAd.destroy();
                    bannerAd = null;
                }
                container.removeView(finalAdContainer);
                sendEvent(bannerAdType, "onAdClose", adUnitId);
            }
        });
        PluginHelper.sendResult(0, "", callback);
    }
}
