/*
 * Stand-in for com.huawei.hms.hmsscankit.RemoteView (HMS Scan Kit's live scan view, which no
 * registry serves; a camera is a device): a plain view with no camera, so it reads no codes and
 * its result callback is never called; it keeps the state of its light.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

public class RemoteView extends FrameLayout {
    private boolean light;

    RemoteView(Activity activity) {
        super(activity);
    }

    /**
     * Empty here; in Scan Kit these lifecycle calls run the camera and are forwarded from the
     * activity.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public boolean getLightStatus() {
        return light;
    }

    public void switchLight() {
        light = !light;
    }

    public void pauseContinuouslyScan() {
    }

    public void resumeContinuouslyScan() {
    }

    public void setOnResultCallback(OnResultCallback callback) {
    }

    public static class Builder {
        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        public Builder setContinuouslyScan(boolean continuously) {
            return this;
        }

        public Builder setFormat(int format) {
            return this;
        }

        public Builder enableReturnBitmap() {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }
}
