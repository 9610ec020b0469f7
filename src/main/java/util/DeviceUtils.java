/*
 * Static reads of the device for the ad request: whether it has a phone radio, whether its screen
 * is large, its IMEI and Android id, and the kind of network in use; nothing is cached, so each
 * call asks the system anew. getNetworkType first maps the active connection to a NetworkType,
 * then passes it to NetworkUtils for the code; wifi is decided by connection type, everything else
 * by its mobile subtype.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import ad.network.NetworkType;
import device.request.NetworkUtils;

/**
 * The device's kind, ids and network, for the ad request.
 */
public class DeviceUtils {

    public static boolean isPhone(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service or PHONE_TYPE_NONE counts as not a phone.
        return tm != null && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    public static boolean isTablet() {
        // Reads the system resources, not the app's, so it reflects the device's screen size
        // class; LARGE (3) and XLARGE (4) both pass the >= test.
        int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The IMEI, or null where the app may not read it.
     */
    @SuppressWarnings("deprecation")
    public static String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Without permission to read it, getDeviceId throws SecurityException, which becomes
            // null.
            return tm == null ? null : tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The NetworkUtils code of the network in use: wifi 1, 2G 2, 3G 3, 4G 4, else 0.
     */
    @SuppressWarnings("deprecation")
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one not yet connected, gives 0 before any type is checked.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkUtils.getNetworkType(NetworkType.NETWORK_WIFI);
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkUtils.getNetworkType(NetworkType.NETWORK_2G);
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetworkUtils.getNetworkType(NetworkType.NETWORK_3G);
            // Only LTE maps to 4G; NR and other newer subtypes fall to the default.
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkUtils.getNetworkType(NetworkType.NETWORK_4G);
            // Any subtype not listed above gives 0.
            default:
                return 0;
        }
    }
}
