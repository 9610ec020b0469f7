/*
 * FrameLayout wrapper around the HMS RemoteView camera scanner, so Scan can add it to a view
 * hierarchy and drive it through PageView. The Activity-and-Rect constructor builds the
 * RemoteView, calls its onCreate and adds it at full size. Lifecycle, light, pause, resume and
 * callback methods each pass straight through to it.
 */
package com.lt.plugin.scan;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.lt.plugin.ActivityBase;

import page.PageView;

class XScanView extends FrameLayout implements PageView {

    /**
     * Assigned only by createRemoteView, which only the Activity-and-Rect constructor calls; every
     * other method relies on it.
     */
    public RemoteView remoteView;

    public XScanView(Context context) {
        super(context);
    }

    public XScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XScanView(ActivityBase activity, Rect rect) {
        this(activity);
        createRemoteView(rect);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStart() {
        remoteView.onStart();
    }

    @Override
    public void onStop() {
        remoteView.onStop();
    }

    @Override
    public void onDestroy() {
        remoteView.onDestroy();
    }

    @Override
    public void onResume() {
        remoteView.onResume();
    }

    @Override
    public void onPause() {
        remoteView.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // nothing to do
    }

    public final void createRemoteView(Rect rect) {
        // Continuous scanning inside the given box with the same type mask 8191 Scan uses, and
        // bitmap return enabled. The context is cast, so it must be an Activity.
        remoteView = new RemoteView.Builder().setContext((Activity) getContext()).setBoundingBox(rect)
                .setContinuouslyScan(true).setFormat(8191).enableReturnBitmap().build();
        //1.load lifecycle:activity should be destory with remoteview
        remoteView.onCreate(null);
        //2.add remoteView to display view
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(remoteView, params);
    }

    /**
     * Reads the torch state for Scan's status command.
     */
    public boolean isLightOn() {
        return remoteView.getLightStatus();
    }

    public void pauseScan() {
        remoteView.pauseContinuouslyScan();
    }

    public void resumeScan() {
        remoteView.resumeContinuouslyScan();
    }

    public void setResultCallback(OnResultCallback callback) {
        remoteView.setOnResultCallback(callback);
    }

    public void toggleLight() {
        remoteView.switchLight();
    }
}
