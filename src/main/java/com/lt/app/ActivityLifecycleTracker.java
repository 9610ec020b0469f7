/*
 * Tracks whether the app is in the foreground by combining activity lifecycle callbacks with
 * memory-trim callbacks. A resumed activity marks the app foreground, and a TRIM_MEMORY_UI_HIDDEN
 * trim marks it background and records when that happened. On the next return, it computes the
 * whole seconds spent away and notifies the listener. It relies on receiving both kinds of
 * callbacks.
 */
package com.lt.app;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * 监听App生命周期的监听器
 *
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    public interface AppStateListener {
        public void onAppEnterBackground();
        public void onAppEnterForeground();
    }

    public boolean inForeground = false;// 是否正在前台
    public Activity currentActivity = null;
    public AppStateListener listener = null;
    /**
     * Stays -1 until the first return from a timed background period has been measured.
     */
    public long secondsInBackground = -1;
    /**
     * 0 means the app was never backgrounded, and -1 means it was hidden with no tracked activity;
     * the foreground branch skips both because it requires a value above 0.
     */
    public long backgroundTimeMillis = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only if the destroyed activity is the tracked one, so destroying an
        // older activity after a newer one resumed keeps the newer reference.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        if (!inForeground) {
            inForeground = true;
            if (backgroundTimeMillis > 0) {
                // Integer division truncates, so hiding at 10000 ms and resuming at 75500 ms gives
                // 65 seconds.
                secondsInBackground = ((System.currentTimeMillis() - backgroundTimeMillis) / 1000);
                if (listener != null)
                    listener.onAppEnterForeground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {
        // Only this trim level is treated as the app going to the background; other levels are
        // ignored.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            if (currentActivity == null) {
                // With no tracked activity, the next resume neither measures time nor fires
                // onAppEnterForeground, though the background listener below still fires.
                backgroundTimeMillis = -1L;
            } else {
                backgroundTimeMillis = System.currentTimeMillis();
            }
            inForeground = false;
            if (null != listener) {
                listener.onAppEnterBackground();
            }
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public long getSecondsInBackground() {
        return secondsInBackground;
    }

    public void setListener(AppStateListener listener) {
        this.listener = listener;
    }
}
