package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Installs and opens the apps that ads offer.
 */
public class AppUtils {

    /**
     * Authority of the app's FileProvider (see the manifest), for downloaded packages and shared files.
     */
    public static String fileAuthority(Context context) {
        // Must match the authority declared for the FileProvider, else getUriForFile throws
        // IllegalArgumentException.
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * Hands the package file to the system installer.
     */
    public static void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A content Uri, not a file Uri: from API 24, handing a file Uri to another app throws
        // FileUriExposedException.
        intent.setDataAndType(FileProvider.getUriForFile(context, fileAuthority(context), file), "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start it; the grant lets the installer read the
        // Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no installer on this device
        }
    }

    /**
     * A null or empty name counts as not installed.
     */
    public static boolean isInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launch(Context context, String packageName) {
        // Null when the package is missing or has no launcher activity; then nothing starts.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
