/*
 * Dialog-fragment form of the splash screen, with ad loading left to fetchSplash. show builds the
 * fragment on the UI thread and stores its settings as arguments. onCreateView picks the images,
 * then fetches either at once or after 800 ms with a timer that dismisses the dialog.
 * setFetchStatus cancels that timer and then dismisses or reveals the ad with a fade-in. Unlike
 * the activity version, no flag records a success, so every call acts again.
 */
package com.lt.plugin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.haoyishenghuo.app.R;

abstract public class SplashFragmentBase extends DialogFragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String splashAdId;
    private View view;
    /**
     * The pending timeout runnable, or null when none is armed; finish and setFetchStatus clear
     * it.
     */
    private Runnable doTimeOut;
    private int timeout;
    private boolean showBottom;
    private ViewGroup adContainer;

    abstract public void fetchSplash(ViewGroup adContainer, String splashAdId, int timeout);

    private void prepareTimeout(final int timeoutDuration) {
        doTimeOut = new Runnable() {
            @Override
            public void run() {
                finish();
            }
        };
        handler.postDelayed(doTimeOut, timeoutDuration);
    }

    public static void show(ActivityBase activity, Class<? extends SplashFragmentBase> fragmentClass, boolean showBottom, int timeout, String splashAdId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SplashFragmentBase splashFragment;
                try {
                    // Needs an accessible no-argument constructor; if it throws, the stack trace
                    // is printed and no dialog is shown.
                    splashFragment = fragmentClass.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Kept as arguments, so a dialog the system recreates reads them again in onCreate.
                Bundle args = new Bundle();
                args.putBoolean("showBottom", showBottom);
                // Clamped here, so a requested 2000 is stored as 5000; the empty-ad-id path still
                // passes 0 to fetchSplash.
                args.putInt("timeout", Math.max(5000, timeout));
                args.putString("splashAdId", splashAdId);
                splashFragment.setArguments(args);
                // Back presses and outside taps cannot dismiss it, so closing goes through finish.
                splashFragment.setCancelable(false);
                splashFragment.show(activity.getSupportFragmentManager(), "splash");
            }
        });
    }

    public void finish() {
        if (doTimeOut != null) {
            handler.removeCallbacks(doTimeOut);
            doTimeOut = null;
        }
        // Allowing state loss lets the timeout or an ad callback close the dialog even after the
        // host saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.PlgTheme_SplashFragment);
        Bundle args = getArguments();
        // Without arguments the fields keep their defaults: no bottom image, timeout 0 and a null
        // ad id.
        if (args != null) {
            showBottom = args.getBoolean("showBottom");
            timeout = args.getInt("timeout");
            splashAdId = args.getString("splashAdId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.plg_splash_activity, container, false);
        WindowManager wm = null;
        if (getActivity() != null) wm = getActivity().getWindowManager();
        boolean isNarrow = false;
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            if (display != null) {
                Point point = new Point();
                display.getSize(point);
                int shortSide = Math.min(point.x, point.y);
                int longSide = Math.max(point.x, point.y);
                if (longSide > 0) {
                    // Example: 1080x2340 gives about 0.46, which is below 0.52 and so counts as
                    // narrow; 720x1280 gives 0.5625 and does not.
                    isNarrow = ((float) shortSide) / longSide < 0.52;
                }
            }
        }
        ImageView bottom = view.findViewById(R.id.bottom);
        int bgResId;
        // Narrow screens get the splash_bottomx image under a top-only background, and without the
        // bottom image the container takes the full splash_bottom background instead.
        if (showBottom) {
            if (isNarrow) bottom.setImageResource(R.drawable.splash_bottomx);
            bgResId = R.drawable.splash_top;
        } else {
            bottom.setVisibility(View.GONE);
            bgResId = R.drawable.splash_bottom;
        }
        adContainer = view.findViewById(R.id.container);
        adContainer.setBackgroundResource(bgResId);
        // Without an ad id, fetchSplash runs at once with 0 and no timer is armed.
        if (TextUtils.isEmpty(splashAdId)) {
            fetchSplash(adContainer, splashAdId, 0);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fetchSplash(adContainer, splashAdId, timeout);
                    prepareTimeout(timeout);
                }
            }, 800);
        }
        return view;
    }

    /**
     * A false result dismisses the dialog even after an earlier success. This uses adContainer and
     * view, so it must follow onCreateView.
     */
    synchronized public void setFetchStatus(boolean status) {
        if (doTimeOut != null) {
            handler.removeCallbacks(doTimeOut);
            doTimeOut = null;
        }
        if (!status) {
            finish();
        } else {
            adContainer.setBackgroundColor(Color.WHITE);
            Context context = getContext();
            // The fade-in is skipped when the fragment has no context, and the container still
            // turns white.
            if (context != null) {
                adContainer.setAnimation(AnimationUtils.loadAnimation(context, R.anim.plg_fade_in));
            }
            view.findViewById(R.id.progressBar).setVisibility(View.GONE);
        }
    }
}
