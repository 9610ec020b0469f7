/*
 * Walks BaseActivity.requestPermissions through the camera permission, with Robolectric's package
 * manager deciding whether a rationale is due. When one is due, a dialog with the given message
 * comes first and no system request is made until the user agrees. The listener gets one boolean
 * per request: true only when the permission was granted, false when the rationale is refused or
 * the request denied.
 */
package com.lt.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.haoyishenghuo.app.R;
import com.lt.app.AppStartTest;
import com.lt.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A screen's permission request: the rationale first where one is due, then the system's request,
 * then the outcome to the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {
    /**
     * A single-element array used both as the request and as the permissions passed back in the
     * result.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    /**
     * Forces a rationale for the camera, requests the permission, and checks that the dialog shows
     * the message resource while no system request exists yet.
     */
    private static AlertDialog rationale(BaseActivity activity, List<Boolean> results) {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA[0], true);
        activity.requestPermissions(results::add, R.string.app_name, CAMERA);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.app_name), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        return dialog;
    }

    @Test
    public void rationaleThenRequestThenGranted() {
        BaseActivity activity = AppStartTest.start();
        List<Boolean> results = new ArrayList<>();
        // Agreeing in the rationale goes on to the system request.
        rationale(activity, results).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(CAMERA, asked.requestedPermissions);
        // Robolectric does not deliver the outcome, so it is passed back by hand with the request
        // code it recorded.
        activity.onRequestPermissionsResult(asked.requestCode, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("[true]", results.toString());
    }

    @Test
    public void refusedRationaleOrDeniedRequestReportsFalse() {
        BaseActivity activity = AppStartTest.start();
        List<Boolean> results = new ArrayList<>();
        // Refusing the rationale ends with false and never reaches the system request.
        rationale(activity, results).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals("[false]", results.toString());

        // no rationale due: the system asks at once
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA[0], false);
        // Without a rationale the request goes to the system at once, and a denial adds a second
        // false.
        activity.requestPermissions(results::add, R.string.app_name, CAMERA);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("[false, false]", results.toString());
    }
}
