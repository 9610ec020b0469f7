/*
 * Connects the host's AdAdapter interface to the GDT ad SDK: init sets the SDK's global options
 * and starts it, and the load methods build SDK ad objects whose listeners translate SDK events
 * into calls on the host's callbacks. Where a listener must refer to an ad that can only be
 * constructed after it, the ad goes into a one-slot array filled once the constructor returns.
 * Splash and reward ads are also kept in adsById under an increasing request id until an ending
 * event removes them. init must run before any method that uses the handler.
 */
package com.mob.adsdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.mob.adsdk.AdSdk;
import com.mob.adsdk.R;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import config.response.AppAdConfig.AppCredentials;
import config.response.AppAdConfig.VendorInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import ad.view.RoundImageView;
import util.ActivityChecker;
import util.DensityUtil;
import util.ErrorMessages;
import util.IdGenerator;

public class GdtAdapter implements AdAdapter {

    /**
     * Keeps splash and reward ad objects referenced by request id while a request is live. Entries
     * are added at creation and removed on dismiss, close, no-ad, error or a cancelled load;
     * nothing in this class reads them.
     */
    public final Map<Integer, Object> adsById = new HashMap<>();
    /**
     * Created in init on the calling thread's Looper, so delayed shows, preloads and posted errors
     * run on that thread; it stays null until init runs.
     */
    public Handler handler;
    /**
     * Next request id; the post-increment gives the first request 0 and leaves the counter at 1.
     */
    public int requestCount;

    @Override
    public void init(Context context, AppCredentials app, AdInitParams params, InitCallback callback) {
        handler = new Handler();
        // Only ever switches Android ID reading off; when the flag is false, the SDK's setting is
        // not touched.
        if (params.isAndroidIdDisabled()) {
            GlobalSetting.setAgreeReadAndroidId(false);
        }
        MultiProcessFlag.setMultiProcess(params.isMultiProcess());
        // The application context is passed instead of the given one, so this call gives the SDK
        // no reference to an Activity.
        GDTAdSdk.init(context.getApplicationContext(), app.getAppId());
        // Success is reported as soon as GDTAdSdk.init returns; no result from the SDK is awaited.
        callback.onSuccess();
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public Fragment createDrawFragment(final VendorInfo vendor, EmbedCallback callback) {
        return null;
    }

    @Override
    public boolean isBidding() {
        return false;
    }

    @Override
    public Fragment createFeedFragment(final VendorInfo vendor, final DrawerFragmentCallback callback) {
        return null;
    }

    @Override
    public Fragment createFragment(final Activity activity, final VendorInfo vendor, final FragmentCallback callback) {
        return null;
    }

    @Override
    public void loadSplashAd(final Activity activity, final VendorInfo vendor, boolean fullScreen, final ViewGroup container, View skipView, int timeout, final SplashCallback callback) {
        // Flags shared with SplashListener and SplashAdImpl: [0] is set when the host calls
        // showSplash, [1] when the placeholder becomes visible, and [2] once showAd has been
        // called. Whichever of [0] and [1] comes second triggers the show, and [2] limits it to
        // one call. Example: the placeholder turns visible first, setting [1] and waiting;
        // showSplash then sets [0], finds [1] true and [2] false, and shows.
        boolean[]  states = new boolean[]{false, false, false};
        View[] placeholders=new View[]{null};
        final int requestId = requestCount++;
        final SplashAD[] splashAds=new SplashAD[]{null};
        final String posId = vendor.getUnitId();
        SplashADListener listener = new SplashListener(this,callback,requestId,placeholders,container,vendor,splashAds,states);
        // The listener is built first with the still-empty array, and the ad is stored afterwards;
        // callbacks read splashAds[0]. The timeout goes to the SDK unchanged.
        splashAds[0] = new SplashAD(activity, posId, listener, timeout);
        adsById.put(requestId, splashAds[0]);

        //占位 view，只用来监听显示，可见且广告已加载时展示开屏广告
        placeholders[0]=new View(activity){
            @Override
            public void onVisibilityChanged(@NonNull View changedView, int visibility) {
                super.onVisibilityChanged(changedView, visibility);
                // Reacts only to VISIBLE: this side sets [1], and shows only if showSplash has
                // already set [0] and nothing has been shown yet.
                if(visibility== VISIBLE){
                    states[1]=true;
                    if(states[0]&&!states[2]){
                        states[2]=true;
                        // The placeholder is removed only while it still sits in this container,
                        // before showAd uses that container.
                        if(placeholders[0]!=null&&placeholders[0].getParent()==container){
                            container.removeView(placeholders[0]);
                        }
                        splashAds[0].showAd(container);
                    }
                }
            }
        };
        // Attaching the placeholder is what lets its onVisibilityChanged run and set states[1];
        // without it, neither show path can fire.
        container.addView(placeholders[0]);
        // Fetch only: display waits for both states[0] and states[1], not for the load itself.
        splashAds[0].fetchAdOnly();

        //15秒后预加载
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new SplashAD(activity.getApplicationContext(),vendor.getUnitId(),null).preLoad();
            }
        },15000);
    }

    @Override
    public void loadRewardAd(final Activity activity, final VendorInfo vendor, boolean fullScreen, final boolean[] cancelled, String customData, String userId, final RewardCallback callback) {
        final int requestId = requestCount++;
        final RewardVideoAD[] rewardAds = new RewardVideoAD[]{null};
        // cancelled[0] is the host's cancel flag. It is read at load and cache time, so an
        // abandoned request reports neither; other events pass straight through.
        RewardVideoADListener listener=new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // A cancelled request drops its adsById entry and returns before onRewardAdLoad,
                // so the host never gets a wrapper to show.
                if(cancelled[0]){
                    adsById.remove(requestId);
                    return;
                }
                // Bidding wrapper for the host: the price is the configured vendor floor, while
                // eCPM and win or loss notices go to the SDK ad.
                RewardAdWrapper wrapper=new RewardAdWrapper() {
                    @Override
                    public int getPrice() {
                        return vendor.getFloor();
                    }

                    @Override
                    public int getECPM() {
                        return rewardAds[0].getECPM();
                    }

                    @Override
                    public void sendLossNotification(int winnerPrice, int reason, String data) {
                        rewardAds[0].sendLossNotification(winnerPrice,reason,data);
                    }

                    @Override
                    public void sendWinNotification(int highestLossPrice) {
                        rewardAds[0].sendWinNotification(highestLossPrice);
                    }

                    @Override
                    public void show(final Activity hostActivity) {
                        // showAD runs 500 ms after show() is called, on the handler's thread, not
                        // immediately.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rewardAds[0].showAD();
                            }
                        },500);
                    }
                };
                callback.onRewardAdLoad(wrapper);
            }

            @Override
            public void onVideoCached() {
                if(cancelled[0]){
                    return;
                }
                callback.onVideoCached();
            }

            @Override
            public void onADShow() {
            }

            @Override
            public void onADClick() {
                callback.onAdClick();
            }

            @Override
            public void onReward(Map<String, Object> map) {
                callback.onReward((String) map.get(""));
            }

            @Override
            public void onADExpose() {
                callback.onAdShow();
            }

            @Override
            public void onADClose() {
                callback.onAdClose();
                // Close and error both end the request: the host is notified first, then the
                // adsById entry is removed.
                adsById.remove(requestId);
            }

            @Override
            public void onVideoComplete() {
                callback.onVideoComplete();
            }

            @Override
            public void onError(AdError adError) {
                callback.onError(adError.getErrorCode(),adError.getErrorMsg());
                adsById.remove(requestId);
            }
        };
        rewardAds[0] = new RewardVideoAD(activity, vendor.getUnitId(), listener);
        adsById.put(requestId, rewardAds[0]);
        // Verification options carrying the host's custom data and user id are set before loadAD
        // is called.
        rewardAds[0].setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setCustomData(customData).setUserId(userId).build());
        rewardAds[0].loadAD();
    }

    @Override
    public void loadBannerAd(final Activity activity, final VendorInfo vendor, final ViewGroup group, float width, float height, BannerCallback callback) {
        // One-slot array, so that BannerListener, built inside the constructor call, can reach the
        // view that call returns.
        final UnifiedBannerView[] views=new UnifiedBannerView[]{null};
        views[0]=
                new UnifiedBannerView(activity, vendor.getUnitId(),new BannerListener(this,callback,views,activity,group));
        // The group is cleared and the view added before loadAD, so the container holds only this
        // banner while it loads.
        group.removeAllViews();
        group.addView(views[0]);
        views[0].loadAD();
    }

    @Override
    public void loadNativeExpressAd(final Activity activity, VendorInfo vendor, float width, final int count, final FeedAdLoadListener callback) {
        // The width is cast to int, dropping any fraction: 359.7 becomes 359.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize((int) width, -2), vendor.getUnitId(), new NativeExpressAD.NativeExpressADListener() {
            // Maps each delivered view to the id handed to the host, so later per-view events
            // report that id; a view missing from the map yields a null id.
            public Map<NativeExpressADView,String> adIds=new HashMap<>();
            @Override
            public void onNoAD(AdError adError) {
                callback.onError(null,adError.getErrorCode(), adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // No ads is reported as error -20000 with a null id, since there is no ad to name.
                if (list == null || list.isEmpty()) {
                    callback.onError(null,-20000, ErrorMessages.get(""));
                    return;
                }
                List<AdSdk.NativeExpressAd> ads = new ArrayList<AdSdk.NativeExpressAd>(list.size());
                for (final NativeExpressADView view : list) {
                    final String id = IdGenerator.newId();
                    adIds.put(view,id);
                    AdSdk.NativeExpressAd ad = new AdSdk.NativeExpressAd() {
                        @Override
                        public String getId() {
                            return id;
                        }

                        @Override
                        public void destroy() {
                            view.destroy();
                        }

                        @Override
                        public void render(ViewGroup group) {
                            // An Android view can have only one parent, so the view is first
                            // detached from any earlier container; render() is called only once it
                            // is attached.
                            if (view.getParent() != null) {
                                ((ViewGroup) view.getParent()).removeView(view);
                            }
                            group.removeAllViews();
                            group.addView(view);
                            view.render();
                        }
                    };
                    ads.add(ad);
                }
                callback.onAdLoad(ads);
            }

            @Override
            public void onRenderFail(NativeExpressADView view) {
                String id=adIds.get(view);
                callback.onError(id,-20001,ErrorMessages.get(""));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                String id=adIds.get(view);
                callback.onAdShow(id);
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                String id=adIds.get(view);
                callback.onAdClick(id);
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                // The view is detached from its parent before the host hears of the close.
                if (view.getParent() != null) {
                    ((ViewGroup)view.getParent()).removeView(view);
                }
                String id=adIds.get(view);
                callback.onAdClose(id);
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }
        });
        // Video options are set on the loader before loadAD requests count ads in one batch.
        VideoOption option = new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build();
        nativeExpressAD.setVideoOption(option);
        nativeExpressAD.loadAD(count);
    }

    @Override
    public void loadInterstitialAd(final Activity activity, VendorInfo vendor, float width, final InterstitialCallback callback) {
        final UnifiedInterstitialAD[] ads = new UnifiedInterstitialAD[]{null};
        // Load, error, exposure and click go straight to the host; display is started from
        // onRenderSuccess, not by the host.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                callback.onAdLoad();
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                callback.onError(adError.getErrorCode(), adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {
                callback.onAdShow();
            }

            @Override
            public void onADClicked() {
                callback.onAdClick();
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                // The SDK ad is destroyed before the host's onAdClose runs.
                ads[0].destroy();
                callback.onAdClose();
            }

            @Override
            public void onRenderSuccess() {
                // The ad is shown only if the activity is still alive; otherwise it is destroyed
                // and nothing is reported to the host here.
                if (ActivityChecker.isAlive(activity)) {
                    ads[0].show();
                } else {
                    ads[0].destroy();
                }
            }

            @Override
            public void onRenderFail() {
                callback.onError(-20001, ErrorMessages.get(""));
            }
        };
        ads[0] = new UnifiedInterstitialAD(activity, vendor.getUnitId(), listener);
        VideoOption option = new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build();
        ads[0].setVideoOption(option);
        ads[0].loadAD();
    }

    @Override
    public void loadFullScreenAd(final Activity activity, VendorInfo vendor, final InterstitialCallback callback) {
        final UnifiedInterstitialAD[] ads = new UnifiedInterstitialAD[]{null};
        // Same flow as the interstitial listener, except that onRenderSuccess shows in full-screen
        // mode without checking the activity, and onADClosed does not destroy the ad.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                callback.onAdLoad();
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                callback.onError(adError.getErrorCode(), adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {
                callback.onAdShow();
            }

            @Override
            public void onADClicked() {
                callback.onAdClick();
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                callback.onAdClose();
            }

            @Override
            public void onRenderSuccess() {
                ads[0].showFullScreenAD(activity);
            }

            @Override
            public void onRenderFail() {
                callback.onError(-20001, ErrorMessages.get(""));
            }
        };
        ads[0] = new UnifiedInterstitialAD(activity, vendor.getUnitId(), listener);
        // Of the media events only onVideoError acts. It reports through the same onError as load
        // failures, so onError can follow onAdLoad.
        ads[0].setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {

            }

            @Override
            public void onVideoLoading() {

            }

            @Override
            public void onVideoReady(long l) {

            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError(AdError adError) {
                callback.onError(adError.getErrorCode(),adError.getErrorMsg());
            }

            @Override
            public void onVideoPageOpen() {

            }

            @Override
            public void onVideoPageClose() {

            }
        });
        VideoOption option = new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build();
        ads[0].setVideoOption(option);
        ads[0].loadFullScreenAD();
    }

    @Override
    public void loadDrawVideoList(final Activity activity, final VendorInfo info, final int count, final DrawVideoCallback callback) {
        // NativeUnifiedListener wraps each delivered data object in a DrawVideoAdImpl;
        // loadData(count) requests them in one batch.
        NativeUnifiedAD nativeAd = new NativeUnifiedAD(activity, info.getUnitId(), new NativeUnifiedListener(this,callback,activity));
        nativeAd.loadData(count);
    }

    /**
     * Fills a view inflated from d2_gdt_full_screen with the ad's content and registers its
     * clickable views. The view must contain every id looked up here. Each call adds a new
     * RoundImageView to the logo container, so it suits a freshly inflated view.
     */
    public final void bindNativeView(Context context, View view, final NativeUnifiedADData ad) {
        MediaView mediaView = view.findViewById(R.id.media_view);
        ViewGroup aiContainer = view.findViewById(R.id.ai_container);
        FrameLayout logoContainer = view.findViewById(R.id.img_logo_container);
        RoundImageView logo = new RoundImageView(context);
        logo.setBorderThickness(DensityUtil.dpToPx(context, 1.0F));
        logo.setBorderOutsideColor(0xfffffffe);
        logo.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        logoContainer.addView(logo);

        ImageView poster = view.findViewById(R.id.img_poster);
        TextView title = view.findViewById(R.id.text_title);
        TextView desc = view.findViewById(R.id.text_desc);
        Button download = view.findViewById(R.id.btn_download);
        NativeAdContainer container = view.findViewById(R.id.na_container);

        ImageLoader.getInstance().displayImage(
                TextUtils.isEmpty(ad.getIconUrl()) ? ad.getImgUrl() : ad.getIconUrl(), logo);
        ImageLoader.getInstance().displayImage(ad.getImgUrl(), poster);
        title.setText(ad.getTitle());
        desc.setText(ad.getDesc());

        // Both branches show the poster and a transparent ai_container. Only pattern type 2 makes
        // the media view visible; other types leave it INVISIBLE, which keeps its layout space.
        if (2 == ad.getAdPatternType()) {
            poster.setVisibility(View.VISIBLE);
            mediaView.setVisibility(View.VISIBLE);
            aiContainer.setBackgroundColor(Color.TRANSPARENT);
            aiContainer.setVisibility(View.VISIBLE);
        } else {
            poster.setVisibility(View.VISIBLE);
            mediaView.setVisibility(View.INVISIBLE);
            aiContainer.setBackgroundColor(Color.TRANSPARENT);
            aiContainer.setVisibility(View.VISIBLE);
        }

        // Logo, title, description and the download button are clickable; the poster and media
        // view are not registered here.
        List<View> clickable = new ArrayList<>();
        clickable.add(logo);
        clickable.add(title);
        clickable.add(desc);
        clickable.add(download);
        ad.bindAdToView(context, container, null, clickable);
        // The label is set once here and refreshed by NativeEventListener whenever the ad's status
        // changes.
        updateButtonText(download, ad);
    }

    @Override
    public void loadDrawVideoEntry(final Activity activity, final VendorInfo vendor, final DrawVideoEntryCallback callback) {
        // Always fails with -20000. The error is posted rather than called directly, so it reaches
        // the callback only after this method returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-20000, ErrorMessages.get(""));
            }
        });
    }

    /**
     * Picks the label from isAppAd and getAppStatus. Status 4 passes getProgress into
     * String.format with the default locale, and any status not listed takes the default branch.
     */
    public final void updateButtonText(Button button, NativeUnifiedADData ad) {
        if (ad.isAppAd()) {
            switch (ad.getAppStatus()) {
                case 0:
                    button.setText(ErrorMessages.get(""));
                    break;
                case 1:
                    button.setText(ErrorMessages.get(""));
                    break;
                case 2:
                    button.setText(ErrorMessages.get(""));
                    break;
                case 4:
                    button.setText(String.format(Locale.getDefault(),
                            "", ad.getProgress()));
                    break;
                case 8:
                    button.setText(ErrorMessages.get(""));
                    break;
                case 16:
                    button.setText(ErrorMessages.get(""));
                    break;
                default:
                    button.setText(ErrorMessages.get(""));
            }
        } else {
            button.setText(ErrorMessages.get(""));
        }
    }
}
