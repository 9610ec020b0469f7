package phone;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * The phone's carriers and system version, for the ad request.
 */
public class PhoneInfo {

    /**
     * The name of the SIM card's carrier; empty without one.
     */
    public static String getSimOperator(Context context) {
        // getSystemService can return null, so callers get an empty string rather than null.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getSimOperatorName();
        return name == null ? "" : name;
    }

    /**
     * The name of the carrier of the network in use; empty without one.
     */
    public static String getNetworkOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /**
     * The system's API level, for example 29 on Android 10.
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
