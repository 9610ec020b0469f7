/*
 * Finds the first non-null last-known fix among the enabled providers, in the order
 * LocationManager lists them. It answers null when there is no manager, no fix or no permission.
 */
package util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known location, where the app may read it.
 */
public class LocationUtils {

    public static Location getLocation(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        try {
            // getProviders(true) lists only enabled providers, and no fresh fix is requested, so a
            // cached older value can be returned.
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            // no location permission
        }
        return null;
    }
}
