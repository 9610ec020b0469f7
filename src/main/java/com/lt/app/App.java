package com.lt.app;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.hybrid.CrashHandler;
import app.state.AppState;

import com.lt.plugin.PluginHelper;
import com.lt.plugin.PluginUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * The application: reads the app settings (assets/lt.json), installs the crash handler, tracks the
 * app's screens and starts the plugins.
 */
public class App extends Application {
    public static final String SETTINGS_FILE = "lt.json";

    /**
     * Set in onCreate. Before that, getInstance returns null and getLT throws.
     */
    private static App instance;

    public final ActivityLifecycleTracker tracker = new ActivityLifecycleTracker();
    private AppState lt;

    public static App getInstance() {
        return instance;
    }

    public static AppState getLT() {
        return instance.lt;
    }

    /**
     * Purchase check: whether the app's licence includes feature px. This build holds no purchase,
     * so every purchased feature stays off.
     */
    public static boolean inX(int px, boolean landscapeScreen) {
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The plugins are created here but only initialised below, once consent allows it.
        PluginHelper.createPlugins();
        CrashHandler.getInstance().install();
        registerActivityLifecycleCallbacks(tracker);
        registerComponentCallbacks(tracker);
        lt = readSettings();
        // before consent the plugins wait for it (the launcher starts them once it is given)
        if (PluginHelper.getAgreement() == null || PluginHelper.isAgreed(this)) {
            PluginHelper.initApplication(this);
        }
    }

    private AppState readSettings() {
        try (InputStream in = getAssets().open(SETTINGS_FILE)) {
            // The \A delimiter reads the whole stream as one token. An empty file throws
            // NoSuchElementException rather than the exception below.
            String json = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            AppState state = PluginUtils.fromJson(json, AppState.class);
            if (state == null) {
                // Startup fails outright, since nothing runs without the settings.
                throw new IllegalStateException(SETTINGS_FILE + " is not valid");
            }
            return state;
        } catch (IOException e) {
            throw new IllegalStateException(SETTINGS_FILE, e);
        }
    }

    public Activity getCurrentActivity() {
        return tracker.getCurrentActivity();
    }

    public String getAppName() {
        return getApplicationInfo().loadLabel(getPackageManager()).toString();
    }

    public int getAppVer() {
        // The cast keeps the low 32 bits of the long version code, which hold versionCode.
        return (int) packageInfo().getLongVersionCode();
    }

    private PackageInfo packageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // This looks up the app's own package, and a failure here is treated as fatal.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The part this app adds to the page's user agent, when ext is asked for.
     */
    public String getExtUserAgent(boolean ext) {
        // With versionName "1.2" this gives "LTApp/1.2".
        return ext ? "LTApp/" + packageInfo().versionName : "";
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing ConnectivityManager and no active network both count as offline.
        return info != null && info.isConnected();
    }

    /**
     * The app's name, package and version, as written into crash logs.
     */
    public Object info() {
        return PluginUtils.newJson(3).put("app", getAppName()).put("package", getPackageName())
                .put("version", packageInfo().versionName).build();
    }
}
