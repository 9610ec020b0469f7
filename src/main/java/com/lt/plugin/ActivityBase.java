package com.lt.plugin;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import common.LifeCircleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: the host that plugins get with each page call. It hands its
 * lifecycle, activity results and permission results on to the plugins that asked for them.
 */
public abstract class ActivityBase extends AppCompatActivity implements PermissionHelper.RationaleListener {

    public interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public interface PermissionResultListener {
        void onPermissionResult(boolean success);
    }

    private static final int PERMISSION_REQUEST_CODE = 0x5a;

    private final List<LifeCircleListener> lifeCircleListeners = new ArrayList<>();
    private OnActivityResultListener activityResultListener;
    private PermissionResultListener permissionResultListener;

    /**
     * Purchase check of this screen for feature px.
     */
    public abstract boolean inX(int px, boolean landscapeScreen);

    /**
     * The view group that holds the page, where plugins add their views; null when the screen
     * shows no page.
     */
    public ViewGroup getWebViewContainer() {
        return null;
    }

    public void addLifeCircleListener(LifeCircleListener listener) {
        lifeCircleListeners.add(listener);
    }

    public void removeLifeCircleListener(LifeCircleListener listener) {
        lifeCircleListeners.remove(listener);
    }

    /**
     * Only one listener is held, and a new one replaces the old.
     */
    public void setOnActivityResultListener(OnActivityResultListener listener) {
        activityResultListener = listener;
    }

    /**
     * Asks for the permissions, with the rationale text rationale (0 for none) first where the
     * platform says one is due, and reports the outcome to listener.
     */
    public void requestPermissions(PermissionResultListener listener, int rationale, String... permissions) {
        // Already granted: the listener is answered at once, with no request.
        if (PermissionHelper.checkPermissions(this, permissions)) {
            listener.onPermissionResult(true);
            return;
        }
        // A new request replaces any pending listener, which then never hears back.
        permissionResultListener = listener;
        PermissionHelper.PermissionRequest request = new PermissionHelper.PermissionRequest(this, PERMISSION_REQUEST_CODE, permissions);
        request.rationale = rationale;
        PermissionHelper.requestPermissions(request);
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        deliverPermissionResult(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results of permission requests with other codes are left to whoever made them.
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // An empty result, such as a cancelled request, counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == android.content.pm.PackageManager.PERMISSION_GRANTED;
        }
        deliverPermissionResult(granted);
    }

    private void deliverPermissionResult(boolean granted) {
        PermissionResultListener listener = permissionResultListener;
        // Cleared before the call, so each request is answered once and the listener can ask again
        // from inside its answer.
        permissionResultListener = null;
        if (listener != null) {
            listener.onPermissionResult(granted);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityResultListener != null) {
            activityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStart() {
        // In every lifecycle step super runs first, so the plugins are told after the platform's
        // own handling.
        super.onStart();
        // Iterating over a copy lets a listener remove itself while it is being told.
        for (LifeCircleListener l : new ArrayList<>(lifeCircleListeners)) l.onStart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        for (LifeCircleListener l : new ArrayList<>(lifeCircleListeners)) l.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        for (LifeCircleListener l : new ArrayList<>(lifeCircleListeners)) l.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        for (LifeCircleListener l : new ArrayList<>(lifeCircleListeners)) l.onStop(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (LifeCircleListener l : new ArrayList<>(lifeCircleListeners)) l.onDestroy(this);
    }
}
