/*
 * Stand-in for the Tanx ad SDK (com.alimm.tanx), an ad service that can't be had here; only the
 * members TanxAdAdapter calls. It does no network work: a load with a pid answers plain ads, an
 * empty pid the load's error. A plain ad's view reports it shown once it is on screen, and a click
 * on it or on its close control.
 */
package com.alimm.tanx.ui;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alimm.tanx.core.TanxInitListener;
import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.bean.BidInfo;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.ui.ad.express.ITanxFeedExpressAd;
import com.alimm.tanx.ui.ad.loader.ITanxAdLoader;
import com.alimm.tanx.ui.splash.ITanxSplashExpressAd;

import java.util.ArrayList;
import java.util.List;

public class TanxSdk {
    private static final TanxSdk INSTANCE = new TanxSdk();

    /**
     * Starts the SDK; an app id is all it needs.
     */
    public static void init(Application application, TanxConfig config, TanxInitListener listener) {
        // Only an empty app id fails here; no other setting is checked, and init reports success
        // or error before it returns.
        if (TextUtils.isEmpty(config.appId)) {
            listener.error("no app id");
        } else {
            listener.succ();
        }
    }

    public static TanxSdk getSDKManager() {
        return INSTANCE;
    }

    public ITanxAdLoader createAdLoader(Context context) {
        return new AdLoader(context);
    }

    private static class AdLoader implements ITanxAdLoader {
        private final Context context;

        AdLoader(Context context) {
            this.context = context;
        }

        @Override
        public void loadFeedAd(TanxAdSlot slot, OnAdLoadListener<ITanxFeedExpressAd> listener) {
            load(slot, listener);
        }

        /**
         * With no network work the load answers at once, well inside timeoutMillis.
         */
        @Override
        public void loadSplashAd(TanxAdSlot slot, OnAdLoadListener<ITanxSplashExpressAd> listener, int timeoutMillis) {
            // timeoutMillis is ignored, so onTimeOut is never called in this stub.
            load(slot, listener);
        }

        /**
         * This stub never looks the pid up: any non-empty pid gives exactly getAdCount() plain
         * ads, while the real SDK asks its servers and may answer with fewer ads or none.
         */
        private <T> void load(TanxAdSlot slot, OnAdLoadListener<T> listener) {
            if (TextUtils.isEmpty(slot.getPid())) {
                listener.onError(new TanxError("no pid"));
                return;
            }
            List<T> ads = new ArrayList<>();
            for (int i = 0; i < slot.getAdCount(); i++) {
                @SuppressWarnings("unchecked")
                T ad = (T) new PlainAd(context, slot.getPid());
                ads.add(ad);
            }
            listener.onLoaded(ads);
        }

        /**
         * The ads that won their bidding.
         */
        @Override
        public <T extends ITanxAd> void biddingResult(List<T> ads, OnBiddingListener<T> listener) {
            List<T> won = new ArrayList<>();
            for (T ad : ads) {
                TanxBiddingInfo info = ((PlainAd) ad).biddingInfo;
                if (info != null && info.getBidResult()) {
                    won.add(ad);
                }
            }
            listener.onResult(won);
        }
    }

    /**
     * A plain ad, for splash and feed alike: its pid on a solid panel, with a close control.
     */
    private static class PlainAd implements ITanxSplashExpressAd, ITanxFeedExpressAd {
        private final Context context;
        private final String pid;
        private View view;
        private boolean shown;
        private OnSplashAdListener splashListener;
        private OnFeedAdListener feedListener;
        TanxBiddingInfo biddingInfo;

        PlainAd(Context context, String pid) {
            this.context = context;
            this.pid = pid;
        }

        /**
         * A plain ad comes without a bid.
         */
        @Override
        public BidInfo getBidInfo() {
            return null;
        }

        @Override
        public void setBiddingResult(TanxBiddingInfo info) {
            biddingInfo = info;
        }

        @Override
        public void setOnSplashAdListener(OnSplashAdListener listener) {
            splashListener = listener;
        }

        @Override
        public void setOnFeedAdListener(OnFeedAdListener listener) {
            feedListener = listener;
        }

        @Override
        public View getAdView() {
            if (view != null) {
                return view;
            }
            FrameLayout frame = new FrameLayout(context);
            TextView ad = new TextView(context);
            ad.setText(pid);
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.rgb(0xe6, 0x5c, 0x00));
            ad.setTextColor(Color.WHITE);
            ad.setOnClickListener(v -> {
                if (splashListener != null) {
                    splashListener.onAdClicked();
                }
                if (feedListener != null) {
                    feedListener.onClick(this);
                }
            });
            frame.addView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            TextView close = new TextView(context);
            close.setText("\u00d7");
            close.setTextSize(24);
            close.setPadding(24, 8, 24, 8);
            close.setTextColor(Color.WHITE);
            close.setOnClickListener(v -> {
                if (splashListener != null) {
                    splashListener.onAdClosed();
                }
                if (feedListener != null) {
                    feedListener.onAdClose(this);
                }
            });
            frame.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (shown) {
                        return;
                    }
                    shown = true;
                    if (splashListener != null) {
                        splashListener.onAdShow();
                    }
                    if (feedListener != null) {
                        feedListener.onAdShow(PlainAd.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view = frame;
            return view;
        }
    }
}
