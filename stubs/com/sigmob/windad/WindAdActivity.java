/*
 * Stand-in for the Sigmob ad SDK (com.sigmob.windad), an ad service that can't be had here: the
 * full-screen screen of its reward videos and interstitials, and the plain view of its ads. The ad
 * "plays" for PLAY_SECONDS; a click on it or on its close control is reported.
 */
package com.sigmob.windad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class WindAdActivity extends Activity {
    public static final int PLAY_SECONDS = 5;

    /**
     * What a full-screen ad hears from its screen.
     */
    public interface Events {
        void onShow();

        void onClick();

        void onPlayEnd();

        void onClose();
    }

    /**
     * The started SDK's application context.
     */
    static Context context;
    private static Events starting;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Events events;

    /**
     * Shows placementId's ad full-screen; events hear what happens to it.
     */
    public static void show(String placementId, Events events) {
        starting = events;
        context.startActivity(new Intent(context, WindAdActivity.class).putExtra("placement", placementId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * A plain ad: its placement id on a solid panel, with a close control at the top right.
     */
    public static FrameLayout plainView(Context context, String placementId, View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout view = new FrameLayout(context);
        TextView ad = new TextView(context);
        ad.setText(placementId);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.rgb(0x1e, 0x5a, 0xa8));
        ad.setTextColor(Color.WHITE);
        ad.setOnClickListener(onClick);
        view.addView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("\u00d7");
        close.setTextSize(24);
        close.setPadding(24, 8, 24, 8);
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(onClose);
        view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        events = starting;
        starting = null;
        setContentView(plainView(this, getIntent().getStringExtra("placement"), v -> events.onClick(), v -> {
            handler.removeCallbacksAndMessages(null);
            events.onClose();
            finish();
        }));
        events.onShow();
        handler.postDelayed(() -> events.onPlayEnd(), PLAY_SECONDS * 1000L);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
