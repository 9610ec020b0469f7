/*
 * Serves the app's own configured ads instead of a third-party network. The supported load methods
 * pick an AdDetail for the vendor's unit id through the weighted draw in selectAd. They then
 * either report an error code through the callback or hand back a wrapper whose methods build and
 * show the matching view, dialog or activity. init must run first, because it creates the Handler
 * that the unsupported formats use to post their error after returning. Reported prices are the
 * vendor's floor, eCPM is -1, and win/loss notifications have no effect.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mob.adsdk.AdSdk;
import com.mob.adsdk.AdSdkManager;
import com.mob.adsdk.activity.RewardVideoActivity;
import com.mob.adsdk.activity.TaskRewardFormActivity;
import ad.info.AdDetail;
import ad.view.BannerView;
import ad.view.FullScreenAdDialog;
import ad.view.AdView;
import ad.view.NativeAdViewFactory;
import ad.view.SplashView;
import config.response.AppAdConfig;
import config.response.AppAdConfig.VendorInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import util.ActivityChecker;
import util.DensityUtil;
import util.ErrorMessages;
import util.IdGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 自家广告配置
 */
public class HouseAdapter implements AdAdapter {

    /**
     * Created in init on the calling thread's Looper and null before that, so loadFullScreenAd,
     * loadDrawVideoList and loadDrawVideoEntry need init to have run.
     */
    public Handler handler;
    /**
     * Shared by every selectAd call; each draw is independent, so repeated calls can return the
     * same AdDetail.
     */
    public final Random random = new Random();

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void init(Context context, AppAdConfig.AppCredentials appCredentials, AdInitParams initParams, InitCallback callback) {
        // The handler is assigned before onSuccess, so code that runs once init reports success
        // can already use the posting methods.
        handler = new Handler();
        callback.onSuccess();
    }

    /**
     * Picks one of the configured ads for the slot at random, weighted by each ad's weight.
     */
    public final AdDetail selectAd(String placementId) {
        // Any missing level (config, ads map or list for this slot) yields null, which every
        // caller turns into error -60000.
        AppAdConfig adConfig = AdSdkManager.getInstance().getConfig();
        if (adConfig == null) {
            return null;
        }
        Map<String, List<AdDetail>> adListMap = adConfig.getAds();
        if (adListMap == null || adListMap.isEmpty()) {
            return null;
        }
        List<AdDetail> adDetailList = adListMap.get(placementId);
        if (adDetailList == null || adDetailList.isEmpty()) {
            return null;
        }
        // Weights are summed first so the draw can be scaled to the total instead of requiring
        // weights that add up to 1.
        double totalWeight = 0;
        for (final AdDetail adDetail : adDetailList) {
            totalWeight += adDetail.getWeight();
        }
        // rand falls in [0, totalWeight). Example: weights 1 and 3 give total 4; rand below 1
        // picks the first ad (25%), and rand in [1, 4) picks the second (75%).
        double rand = random.nextDouble() * totalWeight;
        double nowWeight = 0;
        // Walks the running sum in list order and returns the first ad whose cumulative weight
        // exceeds rand, so an ad with weight 0 is never chosen.
        for (final AdDetail adDetail : adDetailList) {
            nowWeight += adDetail.getWeight();
            if (rand < nowWeight) {
                return adDetail;
            }
        }
        // Reached when all weights sum to zero, because rand is then 0 and never below a running
        // sum of 0; callers treat this like an empty slot.
        return null;
    }

    @Override
    public void loadSplashAd(Activity activity, VendorInfo vendor, boolean bidExpires, final ViewGroup container,
                              final View skipView, int timeoutMsec, final SplashCallback callback) {
        // Missing activity or container fails with -80000 before any ad is drawn.
        if (activity == null || container == null) {
            callback.onError(-80000, ErrorMessages.get(""));
            return;
        }
        // The vendor's unit id is the key into the config's ads map.
        final AdDetail adDetail = selectAd(vendor.getUnitId());
        if (adDetail == null) {
            callback.onError(-60000, ErrorMessages.get(""));
            return;
        }
        // Load is reported synchronously, since the ad data is already in the config; nothing is
        // fetched here.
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
                // The view is built only at show time and uses the activity and container passed
                // to showSplash, not the ones given at load, while skipView and callback come from
                // the load call.
                SplashView splashView = new SplashView(activity);
                splashView.setSplashAdListener(callback);
                splashView.setAdEntity(adDetail);
                splashView.setSkipView(skipView);
                splashView.start();
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // Clearing the container first leaves the splash as its only child, filling it
                // with MATCH_PARENT.
                container.removeAllViews();
                container.addView(splashView, layoutParams);
            }
        });
    }

    @Override
    public boolean isBidding() {
        return false;
    }

    @Override
    public void loadBannerAd(final Activity activity, VendorInfo vendor, final ViewGroup container,
                             float expectedWidthDP, float viewHeightDP, final BannerCallback callback) {
        // Non-positive sizes are rejected along with missing views, since they feed directly into
        // the pixel layout below.
        if (activity == null || container == null || expectedWidthDP <= 0 || viewHeightDP <= 0) {
            callback.onError(-80000, ErrorMessages.get(""));
            return;
        }
        final AdDetail adDetail = selectAd(vendor.getUnitId());
        if (adDetail == null) {
            callback.onError(-60000, ErrorMessages.get(""));
            return;
        }
        // onAdLoad fires before the view is built, so the callback gets the handle even if the
        // banner view later fails to show.
        callback.onAdLoad(new AdSdk.BannerAd() {
            @Override
            public void destroy() {
                // The container is cleared only while the activity is still alive; a finished
                // activity is left untouched.
                if (ActivityChecker.isAlive(activity)) {
                    container.removeAllViews();
                }
            }

            @Override
            public void setRefreshInterval(int seconds) {
            }
        });
        BannerView bannerView = new BannerView(activity);
        bannerView.setBannerAdListener(callback);
        bannerView.setAdEntity(adDetail);
        bannerView.setSize(expectedWidthDP, viewHeightDP);
        bannerView.start();
        // Sizes are converted from dp to pixels for the layout params, while the BannerView itself
        // receives the dp values through setSize.
        int widthPX = DensityUtil.dp2px(activity, expectedWidthDP);
        int heightPX = DensityUtil.dp2px(activity, viewHeightDP);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(widthPX, heightPX);
        container.removeAllViews();
        container.addView(bannerView, layoutParams);
    }

    @Override
    public void loadNativeExpressAd(final Activity activity, VendorInfo vendor, final float expectedWidthDP, final int number,
                                     final FeedAdLoadListener callback) {
        if (activity == null || expectedWidthDP <= 0 || number <= 0) {
            callback.onError(null, -80000, ErrorMessages.get(""));
            return;
        }
        // One AdDetail is drawn per requested ad, so a batch can contain the same configured ad
        // more than once.
        List<AdSdk.NativeExpressAd> expressAdList = new ArrayList<AdSdk.NativeExpressAd>(number);
        for (int i = 0; i < number; i++) {
            final AdDetail adDetail = selectAd(vendor.getUnitId());
            if (adDetail == null) {
                // After an error the loop stops; onAdLoad is reached only when all number ads were
                // built.
                callback.onError(null, -60000, ErrorMessages.get(""));
                break;
            }
            float aspectRatio = AdDetail.getAspectRatio(adDetail);
            // Each ad gets its own generated id, which getId returns and the view receives at
            // creation.
            final String id = IdGenerator.generate();
            final AdView nativeAdView = NativeAdViewFactory.createAdView(activity, adDetail, id,
                    aspectRatio, expectedWidthDP, callback);
            AdSdk.NativeExpressAd nativeExpressAd = new AdSdk.NativeExpressAd() {
                @Override
                public String getId() {
                    return id;
                }

                @Override
                public void destroy() {
                    nativeAdView.destroy();
                }

                @Override
                public void render(ViewGroup container) {
                    // Only AdView implementations that are Views get attached; render() on the ad
                    // runs in every case.
                    if (nativeAdView instanceof View) {
                        View view = (View) nativeAdView;
                        // A View can have only one parent, so it is detached from any earlier
                        // container before being added here; Android throws otherwise.
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        container.removeAllViews();
                        int width = DensityUtil.dp2px(activity, expectedWidthDP);
                        container.addView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    nativeAdView.render();
                }
            };
            expressAdList.add(nativeExpressAd);
            // onAdLoad fires once, on the last iteration, so the callback receives the whole list
            // of number ads.
            if (i == number - 1) {
                callback.onAdLoad(expressAdList);
            }
        }
    }

    @Override
    public void loadInterstitialAd(final Activity activity, final VendorInfo vendor, final float expectWidthDP,
                                        final InterstitialCallback callback) {
        if (activity == null || expectWidthDP <= 0) {
            callback.onError(-80000, ErrorMessages.get(""));
            return;
        }
        final AdDetail adDetail = selectAd(vendor.getUnitId());
        if (adDetail == null) {
            callback.onError(-60000, ErrorMessages.get(""));
            return;
        }
        // The width is capped at the screen width minus a 30dp margin on each side. Example: a
        // 1080px screen at density 3 loses 2 × 90px, leaving 900px = 300dp, so a requested 340dp
        // becomes 300dp.
        int scrWidthPX = DensityUtil.getScreenWidth(activity);
        float maxWidthDP = DensityUtil.px2dp(activity, scrWidthPX - DensityUtil.dp2px(activity, 30) * 2);
        float realWidthDP = expectWidthDP;
        if (realWidthDP > maxWidthDP) {
            realWidthDP = maxWidthDP;
        }
        float aspectRatio = AdDetail.getAspectRatio(adDetail);
        // Height follows the ad's aspect ratio; with ratio 1.5, 300dp wide gives 200dp tall.
        float realHeightDP = realWidthDP / aspectRatio;
        int realWidthPX = DensityUtil.dp2px(activity, realWidthDP);
        int realHeightPX = DensityUtil.dp2px(activity, realHeightDP);
        ImageSize targetSize = new ImageSize(realWidthPX, realHeightPX);
        // The image load only controls timing: failure, completion and cancellation all call
        // showDialog, so the dialog appears even without a bitmap.
        ImageLoadingListener imageLoadListener = new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                //do nothing
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                showDialog();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                showDialog();
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                showDialog();
            }

            private void showDialog() {
                // onAdLoad is reported right before the dialog opens, sized in pixels from the
                // clamped dimensions.
                callback.onAdLoad();
                new FullScreenAdDialog(activity)
                        .setWidth(realWidthPX)
                        .setHeight(realHeightPX)
                        .setAdEntity(adDetail)
                        .setAdListener(callback)
                        .show();
            }
        };
        ImageLoader.getInstance().loadImage(adDetail.getImgUrl(), targetSize, imageLoadListener);
    }

    @Override
    public void loadFullScreenAd(final Activity activity, final VendorInfo vendor, final InterstitialCallback callback) {
        // The error is posted rather than called directly, so the callback runs after this method
        // returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-70000, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadRewardAd(final Activity activity, VendorInfo vendor, boolean preload, final boolean[] cancelled, String extra, String userId,
                              final RewardCallback callback) {
        if (activity == null) {
            callback.onError(-80000, ErrorMessages.get(""));
            return;
        }
        final AdDetail adDetail = selectAd(vendor.getUnitId());
        // A reward ad needs a video URL or a landing page URL; an ad with neither is treated like
        // an empty slot.
        if (adDetail == null || (TextUtils.isEmpty(adDetail.getVideoUrl()) && TextUtils.isEmpty(adDetail.getLandingPageUrl()))) {
            callback.onError(-60000, ErrorMessages.get(""));
            return;
        }
        if (callback != null) {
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
                    // A non-empty video URL opens the video activity; otherwise the ad must have a
                    // landing page and opens the form activity.
                    if (!TextUtils.isEmpty(adDetail.getVideoUrl())) {
                        RewardVideoActivity.startActivity(activity, adDetail, callback);
                    } else {
                        TaskRewardFormActivity.startActivity(activity, adDetail, callback);
                    }
                }
            });
        }
        if (callback != null) {
            // Cache completion is reported right after the load callback, with no download step.
            callback.onVideoCached();
        }
    }

    @Override
    public Fragment createFragment(Activity activity, VendorInfo vendor, FragmentCallback callback) {
        return null;
    }

    @Override
    public void loadDrawVideoList(Activity activity, VendorInfo vendor, int number, final DrawVideoCallback callback) {
        // Draw-video formats are not served from config and fail asynchronously with -60000
        // through the handler.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(null, -60000, ErrorMessages.get(""));
            }
        });
    }

    @Override
    public void loadDrawVideoEntry(Activity activity, VendorInfo vendor, DrawVideoEntryCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-60000, ErrorMessages.get(""));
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
