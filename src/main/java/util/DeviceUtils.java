package util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Facts about the device that ad requests carry.
 */
public class DeviceUtils {

    /**
     * The device's IMEI; null where the app may not read it.
     */
    public static String getImei(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return telephony == null ? null : telephony.getDeviceId();
        } catch (SecurityException e) {
            // READ_PHONE_STATE not granted, or the system keeps the IMEI from apps
            return null;
        }
    }
}
