/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that can't be had here. It does no network
 * work: a load with a unit id answers a plain ad, ready to play (an empty unit id answers onError);
 * showing it opens a full-screen dialog with a plain view that plays for PLAY_MS and reports it
 * shown; played through it reports the completion and the reward. The view reports a click when
 * pressed and the close when its close control is pressed. No bids reach a server.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class RewardVideoAD {
    /**
     * How long the plain video plays.
     */
    public static final long PLAY_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;

    private final Runnable playedThrough = new Runnable() {
        @Override
        public void run() {
            listener.onVideoComplete();
            listener.onReward(new HashMap<String, Object>());
        }
    };

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onError(new AdError(1, "no unit id"));
                return;
            }
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout view = new FrameLayout(activity);
        TextView ad = new TextView(activity);
        ad.setText("Ad " + posId);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.rgb(0x2d, 0x6c, 0xdf));
        ad.setTextColor(Color.WHITE);
        ad.setOnClickListener(v -> listener.onADClick());
        view.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(activity);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(v -> {
            handler.removeCallbacks(playedThrough);
            dialog.dismiss();
            listener.onADClose();
        });
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        listener.onADShow();
        listener.onADExpose();
        handler.postDelayed(playedThrough, PLAY_MS);
    }

    /**
     * The plain ad's price: it takes no bids.
     */
    public int getECPM() {
        return 0;
    }

    public void sendWinNotification(int highestLossPrice) {
    }

    public void sendLossNotification(int winnerPrice, int reason, String winnerVendor) {
    }
}
