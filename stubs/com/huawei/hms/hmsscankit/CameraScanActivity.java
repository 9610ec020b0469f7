/*
 * Stand-in for the camera screen of HMS Scan Kit (which no registry serves; a camera is a device):
 * there is no camera here, so it ends at once, as cancelled.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.os.Bundle;

public class CameraScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always cancelled in this stub; the real scan screen returns the code it reads.
        setResult(RESULT_CANCELED);
        finish();
    }
}
