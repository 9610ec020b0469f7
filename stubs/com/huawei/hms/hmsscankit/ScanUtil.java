/*
 * Stand-in for com.huawei.hms.hmsscankit.ScanUtil (HMS Scan Kit, which no registry serves): the
 * full-screen scan starts the camera screen stand-in; codes in a bitmap are read with ZXing.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    /**
     * The scan result comes to the activity's onActivityResult(requestCode, ...), with the code
     * read as the HmsScan extra "SCAN_RESULT".
     */
    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent(activity, CameraScanActivity.class), requestCode);
    }

    /**
     * The code found in bitmap, of any format ZXing reads (the app asks for all types); none: an
     * empty array.
     */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        // options is ignored here; Scan Kit reads only the formats the options name.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new HmsScan[]{new HmsScan(new MultiFormatReader().decode(image).getText())};
        } catch (NotFoundException e) {
            return new HmsScan[0];
        }
    }
}
