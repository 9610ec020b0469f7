/*
 * Reads barcodes for a web page with the HMS scan kit, either by launching a full-screen scan
 * screen or by embedding a continuous-scan view into the web view container. scanCode checks
 * feature 8 and asks for the camera permission, then picks the path: null params, or no action
 * with height <= 0, start the full-screen scan, and anything else goes to handleAction.
 * handleAction creates the embedded XScanView on a no-action call and afterwards runs pause,
 * resume, status, light and remove commands on it. While the view exists this object is registered
 * as a lifecycle listener and forwards activity events to it. The shared paused flag lets an
 * explicit pause outlast the automatic resume that follows each read.
 */
package com.lt.plugin.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.haoyishenghuo.app.R;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.IScan;
import com.lt.plugin.PluginHelper;
import com.lt.plugin.PluginUtils;
import com.lt.plugin.ResultCallback;

import core.Callback;
import common.LifeCircleListener;

import pluginapi.PluginCallback;

import org.json.JSONObject;

public class Scan implements IScan, LifeCircleListener {

    /**
     * Receives reads from the embedded view: it reports one code, pauses scanning, then posts
     * resumeRunnable so scanning restarts delay ms later, leaving a gap between reports.
     */
    public class ScanResultCallback implements OnResultCallback {
        public final Callback<String> callback;
        /**
         * Bound to the main looper so the delayed resume runs on the UI thread.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final int delay;

        // resumes continuous scanning unless it was paused explicitly
        public final Runnable resumeRunnable = new Runnable() {
            @Override
            public void run() {
                // The null check covers a view removed by "remove" while the resume was pending,
                // since that sets scanView to null.
                if (scanView != null && !paused) {
                    scanView.resumeScan();
                }
            }
        };

        public ScanResultCallback(Callback<String> callback, int delay) {
            this.callback = callback;
            // Intervals under 200 ms fall back to 1000 ms: 0 or 150 become 1000, while 500 stays
            // 500.
            this.delay = delay < 200 ? 1000 : delay;
        }

        @Override
        public void onResult(HmsScan[] hmsScans) {
            // Null or empty arrays are ignored and scanning continues. Only the first code is
            // reported even when several are read at once; scanning then pauses and the resume is
            // posted.
            if (hmsScans != null && hmsScans.length > 0) {
                if (callback != null) {
                    callback.onResult(hmsScans[0].originalValue);
                }
                //success
                //pause
                scanView.pauseScan();
                //resume

                handler.postDelayed(resumeRunnable, delay);
            }
        }
    }

    /**
     * Non-null from the moment handleAction creates the view until "remove". Its presence decides
     * whether lifecycle events are forwarded and whether commands do anything.
     */
    public XScanView scanView = null;
    /**
     * Set by the pause and resume commands and reset when a new view is created. It is reported as
     * "scanning" by status and checked before each automatic resume.
     */
    public boolean paused;

    /**
     * These lifecycle callbacks only arrive after handleAction registers this object, and each one
     * is forwarded to the embedded view if it exists.
     */
    @Override
    public void onStart(ActivityBase activityBase) {
        if (scanView != null) {
            scanView.onStart();
        }
    }

    @Override
    public void onStop(ActivityBase activityBase) {
        if (scanView != null) {
            scanView.onStop();
        }
    }

    @Override
    public void onDestroy(ActivityBase activityBase) {
        if (scanView != null) {
            scanView.onDestroy();
        }
    }

    @Override
    public void onResume(ActivityBase activityBase) {
        if (scanView != null) {
            scanView.onResume();
        }
    }

    @Override
    public void onPause(ActivityBase activityBase) {
        if (scanView != null) {
            scanView.onPause();
        }
    }

    /**
     * Installs a one-shot result listener first, then launches the full-screen scan screen with
     * request code 801 and type mask 8191.
     */
    public final void startScan(ActivityBase activity, Callback<String> callback, ResultCallback<ActivityBase, Callback<String>> resultCallback) {
        activity.setOnActivityResultListener(new ActivityBase.OnActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Results for other request codes leave the listener installed. A match uninstalls
                // it so later results don't reach this callback.
                if (requestCode != 801) {
                    return;
                }
                activity.setOnActivityResultListener(null);
                if (callback != null) {
                    String result = null;
                    // A non-OK result such as a cancel, or a missing SCAN_RESULT extra, yields "",
                    // so the callback never receives null.
                    if (resultCode == Activity.RESULT_OK) {
                        final HmsScan scan = data.getParcelableExtra("SCAN_RESULT");
                        if (scan != null) {
                            result = scan.originalValue;
                        }
                    }
                    callback.onResult(result == null ? "" : result);
                }
            }
        });
        //打开扫码界面
        ScanUtil.startScan(activity, 801, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(8191).create());
    }

    /**
     * The page's scan call: each code read comes back as msg; an embedded view keeps the page's
     * callback for the codes that follow.
     */
    public void scanCode(JSONObject jsonObject, ActivityBase context, final PluginCallback callback) {
        ScanParams params = PluginUtils.fromJson(jsonObject.toString(), ScanParams.class);
        // Only the embed-open call keeps the page callback alive. Example: {height: 200} keeps it,
        // while {action: "status"} or {height: 0} answer once.
        boolean keepAlive = TextUtils.isEmpty(params.action) && params.height > 0;
        scanCode(context, params, result -> PluginHelper.sendResult(0, result, callback, keepAlive), null);
    }

    @Override
    public void scanCode(ActivityBase activity, ScanParams params, Callback<String> callback, ResultCallback<ActivityBase, Callback<String>> resultCallback) {
        // When feature 8 is off, only the unavailability notice is shown and callback is not
        // called.
        if (PluginHelper.isFeatureEnabled(8)) {
            activity.requestPermissions(new ActivityBase.PermissionResultListener() {
                @Override
                public void onPermissionResult(boolean success) {
                    if (success) {
                        // Example routing: {height: 0} opens the scan screen, {height: 240} embeds
                        // a 240 dp strip, and {action: "light"} goes to handleAction.
                        if (params == null || (TextUtils.isEmpty(params.action) && params.height <= 0)) {
                            startScan(activity, callback, resultCallback);
                        } else {
                            handleAction(activity, params, callback);
                        }
                    } else {
                        // On camera denial the page gets a toast plus an empty result, so it is
                        // not left waiting.
                        PluginUtils.showToast(activity, R.string.scan_qr_error);
                        if (callback != null) {
                            callback.onResult("");
                        }
                    }
                }
            }, 0, Manifest.permission.CAMERA);
        } else {
            PluginUtils.showFeatureUnavailable(activity, "", "scan");
        }
    }

    /**
     * Decodes synchronously with the same type mask as the live scanner and returns the first
     * code's text. No code found and the feature being off both return "".
     */
    @Override
    public String decodeBitmap(Context context, Bitmap bitmap) {
        if (PluginHelper.isFeatureEnabled(8)) {
            HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(context, bitmap, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(8191).create());
            if (hmsScans != null && hmsScans.length > 0) {
                return hmsScans[0].originalValue;
            }
        } else {
            PluginUtils.showFeatureUnavailable(context, "", "scan");
        }
        return "";
    }

    /**
     * Shifts every sibling of the scan view by the given top and bottom margins so the page sits
     * outside the camera strip. Children without MarginLayoutParams are skipped, and
     * setLayoutParams makes the new margins take effect.
     */
    public final void setScanViewMargins(ViewGroup viewGroup, int top, int bottom) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (!(child instanceof XScanView)) {
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = top;
                    ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = bottom;
                    child.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * With no action this opens the view, or only swaps its callback if it is already open. With
     * an action it runs a command, and every command is ignored while no view exists.
     */
    public final void handleAction(ActivityBase activity, ScanParams params, Callback<String> callback) {
        if (TextUtils.isEmpty(params.action)) {
            ViewGroup webViewContainer = activity.getWebViewContainer();
            // With no container nothing is created and callback is never called.
            if (webViewContainer == null) {
                return;
            }
            //open
            if (scanView == null) {
                // Any position other than "bottom", including null, puts the strip at the top.
                boolean isTop = !("bottom".equals(params.position));
                DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                // height is in dp and one pixel is taken off. Example: if dpToPx gives 400, size
                // is 399, so a top strip spans 0..399 and a bottom strip on a 2000 px screen spans
                // 1601..2000.
                int size = PluginUtils.dpToPx(activity, params.height) - 1;
                int bottom;
                int top;
                if (isTop) {
                    top = 0;
                    bottom = size;
                } else {
                    bottom = displayMetrics.heightPixels;
                    top = bottom - size;
                }
                // Scan area in display pixels at full width; the same size becomes the page margin
                // below.
                Rect rect = new Rect(0, top, displayMetrics.widthPixels, bottom);
                scanView = new XScanView(activity, rect);
                scanView.setId(PluginHelper.generateViewId());
                paused = false;
                activity.addLifeCircleListener(this);
                // Inserted at index 0 at full size, so it lies beneath the other children; the
                // margins then uncover the camera strip.
                webViewContainer.addView(scanView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                setScanViewMargins(webViewContainer, isTop ? size : 0, isTop ? 0 : size);
                // Started and resumed here because the activity is already running, and only later
                // lifecycle events reach it through the listener.
                scanView.onStart();
                scanView.onResume();
            }
            // Runs on every no-action call, so reopening an existing view only installs the new
            // callback and interval; its position and height stay as they were.
            scanView.setResultCallback(new ScanResultCallback(callback, params.interval));
        } else {
            if (scanView == null) {
                return;
            }
            // Unrecognised action strings match no case and do nothing.
            switch (params.action) {
                case "pause":  //暂停
                    // Setting paused also stops a resume already posted by a recent read from
                    // restarting scanning.
                    paused = true;
                    scanView.pauseScan();
                    break;
                case "resume":  //继续
                    paused = false;
                    scanView.resumeScan();
                    break;
                case "status":
                    if (callback != null) {
                        // scanning is !paused, so it stays true during the short automatic pause
                        // after a read; light is the torch state.
                        callback.onResult(PluginUtils.toJson(
                                PluginUtils.newMapBuilder(2)
                                        .put("scanning", !paused)
                                        .put("light", scanView.isLightOn())
                                        .build()));
                    }
                    break;
                case "light": //开灯或者关灯
                    // Flips the torch state; status reports the result.
                    scanView.toggleLight();
                    break;
                case "remove": {
                    ViewGroup webViewContainer = activity.getWebViewContainer();
                    if (webViewContainer != null) {
                        // Stops and destroys the view and unregisters before removal; margins are
                        // reset to 0 so the page fills the container again.
                        scanView.onStop();
                        scanView.onDestroy();
                        activity.removeLifeCircleListener(this);
                        webViewContainer.removeView(scanView);
                        // Clearing the field lets the next no-action call build a fresh view and
                        // makes later commands no-ops.
                        scanView = null;
                        setScanViewMargins(webViewContainer, 0, 0);
                    }
                    break;
                }
            }
        }
    }
}
