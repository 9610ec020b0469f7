/*
 * Splash activity whose ad loading is left to subclasses through fetchSplash. show packs the
 * bottom flag, ad id and timeout into the intent. onCreate picks the images from the screen's
 * aspect ratio, then either fetches at once, or after 800 ms with a timer that finishes the
 * activity. Subclasses report the outcome through setFetchStatus, which cancels that timer.
 */
package com.lt.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.haoyishenghuo.app.R;

abstract public class SplashActivityBase extends AppCompatActivity {
    private static final String K_AD_ID = "k_ad_id";
    private static final String K_SHOW_BOTTOM = "k_show_bottom";
    private static final String K_TIME_OUT = "k_time_out";
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by the first successful report; every later setFetchStatus call returns early, so a
     * later failure cannot close a shown ad.
     */
    private boolean successed = false;
    private Runnable timeoutHandler;
    private ViewGroup container;

    abstract public void fetchSplash(ViewGroup container, String splashAdId, final int splashTimeout);

    /**
     * Kept in timeoutHandler so that finish and setFetchStatus can remove it before it fires.
     */
    private void prepareTimeout(final int timeoutDuration) {
        timeoutHandler = () -> {
            Log.e("YM-Splash", "timeout " + timeoutDuration);
            finish();
        };
        handler.postDelayed(timeoutHandler, timeoutDuration);
    }

    public static void show(Context activity, Class<? extends SplashActivityBase> splashActivityBaseClass, boolean clipAdShowBottom) {
        // A null ad id makes onCreate call fetchSplash at once with timeout 0 and arm no timer.
        show(activity, splashActivityBaseClass, clipAdShowBottom, 5000, null);
    }

    @Override
    synchronized public void finish() {
        if (timeoutHandler != null) {
            handler.removeCallbacks(timeoutHandler);
            timeoutHandler = null;
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // disable back
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.PlgTheme_Splash);
        setContentView(R.layout.plg_splash_activity);
        WindowManager wm = getWindowManager();
        boolean isNarrow = false;
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            if (display != null) {
                Point point = new Point();
                display.getSize(point);
                int shortSide = Math.min(point.x, point.y);
                int longSide = Math.max(point.x, point.y);
                if (longSide > 0) {
                    // Example: 1080x2340 gives about 0.46, which is under 0.52 and so counts as
                    // narrow; 1080x1920 gives 0.5625 and does not.
                    isNarrow = ((float) shortSide) / longSide < 0.52;
                }
            }
        }
        boolean showBottom = getIntent().getBooleanExtra(K_SHOW_BOTTOM, false);
        ImageView bottom = findViewById(R.id.bottom);
        int bgResId;
        if (showBottom) {
            if (isNarrow) bottom.setImageResource(R.drawable.splash_bottomx);
            bgResId = R.drawable.splash_top;
        } else {
            bottom.setVisibility(View.GONE);
            bgResId = R.drawable.splash_bottom;
        }
        container = findViewById(R.id.container);
        container.setBackgroundResource(bgResId);
        String adId = getIntent().getStringExtra(K_AD_ID);
        // Without an ad id no timer is armed, and since back is disabled, closing depends on
        // setFetchStatus or finish.
        if (TextUtils.isEmpty(adId)) {
            fetchSplash(container, adId, 0);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A missing extra reads as 0; 3000 becomes 5000, while 8000 stays 8000.
                    int splashTimeout = Math.max(5000, getIntent().getIntExtra(K_TIME_OUT, 0));
                    fetchSplash(container, adId, splashTimeout);
                    prepareTimeout(splashTimeout);
                }
            }, 800);
        }
    }

    /**
     * A failure finishes the activity; a success turns the container white and hides the progress
     * bar. This reads container, so it must run after onCreate.
     */
    synchronized public void setFetchStatus(boolean status) {
        if (successed) return;
        if (timeoutHandler != null) {
            handler.removeCallbacks(timeoutHandler);
            timeoutHandler = null;
        }
        if (!status) {
            finish();
        } else {
            successed = true;
            container.setBackgroundColor(Color.WHITE);
            findViewById(R.id.progressBar).setVisibility(View.GONE);
        }
    }

    public static void show(Context activity, Class<? extends SplashActivityBase> splashActivityBaseClass, boolean clipAdShowBottom, int splashTimeout, String splashAdCodeId) {
        if (activity != null && splashActivityBaseClass != null) {
            Intent intent = new Intent(activity, splashActivityBaseClass);
            intent.putExtra(K_SHOW_BOTTOM, clipAdShowBottom);
            intent.putExtra(K_AD_ID, splashAdCodeId);
            intent.putExtra(K_TIME_OUT, splashTimeout);
            activity.startActivity(intent);
        }
    }
}
