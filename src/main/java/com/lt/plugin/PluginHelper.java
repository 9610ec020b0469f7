package com.lt.plugin;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.lt.app.App;

import api.DownloadHandler;
import core.AgreementProvider;
import pluginapi.PluginCallback;
import pluginapi.PluginModule;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The plugin registry and the way answers go back to the page. The plugins are the classes of the
 * com.lt.plugin.&lt;name&gt; packages; each is created once and is reached by that name.
 */
public class PluginHelper {
    /**
     * This order is the registry's order, so find returns the first class in this list that
     * matches a type.
     */
    private static final String[] PLUGIN_CLASSES = {
            "com.lt.plugin.agreement.Agreement",
            "com.lt.plugin.alipaylogin.AlipayLogin",
            "com.lt.plugin.bm.Bm",
            "com.lt.plugin.scan.Scan",
            "com.lt.plugin.wx.Wx",
    };

    private static Map<String, Object> plugins;

    /**
     * Creates the plugins the app is built with, once per application start.
     */
    public static synchronized void createPlugins() {
        // Each call builds a new map, and a class missing from this build is simply left out.
        plugins = new LinkedHashMap<>();
        for (String className : PLUGIN_CLASSES) {
            try {
                Object plugin = Class.forName(className).getDeclaredConstructor().newInstance();
                // The name is the package's last part: "com.lt.plugin.wx.Wx" gives
                // "com.lt.plugin.wx", then "wx".
                String pkg = className.substring(0, className.lastIndexOf('.'));
                plugins.put(pkg.substring(pkg.lastIndexOf('.') + 1), plugin);
            } catch (ClassNotFoundException e) {
                // not built into this app
            } catch (ReflectiveOperationException e) {
                // A class that is built in but cannot be created stops the start instead of being
                // skipped.
                throw new IllegalStateException(className, e);
            }
        }
    }

    /**
     * name (the package's last part) to plugin instance.
     */
    public static synchronized Map<String, Object> getPlugins() {
        // This is null until createPlugins has run, so every method here that goes through it
        // needs that call first.
        return plugins;
    }

    /**
     * Returns the first plugin, in registry order, that implements type, or null when none does.
     */
    private static <T> T find(Class<T> type) {
        for (Object plugin : getPlugins().values()) {
            if (type.isInstance(plugin)) {
                return type.cast(plugin);
            }
        }
        return null;
    }

    public static IScan getScan() {
        return find(IScan.class);
    }

    public static IWx getWx() {
        return find(IWx.class);
    }

    public static AgreementProvider getAgreement() {
        return find(AgreementProvider.class);
    }

    /**
     * The plugin that downloads the page's files in place of the app; none is built into this app.
     */
    public static DownloadHandler getDownloadHandler() {
        return find(DownloadHandler.class);
    }

    public static IPluginApplicationInit getAppInit() {
        return find(IPluginApplicationInit.class);
    }

    /**
     * The plugin that shows the splash at start.
     */
    public static PluginModule getModule() {
        return find(PluginModule.class);
    }

    /**
     * Hands the application to each plugin that takes part in the application's start.
     */
    public static void initApplication(Application application) {
        // A plugin that implements both interfaces gets initApplication before init.
        for (Object plugin : getPlugins().values()) {
            if (plugin instanceof IPluginApplicationInit) {
                ((IPluginApplicationInit) plugin).initApplication(application);
            }
            if (plugin instanceof IPluginInit) {
                ((IPluginInit) plugin).init(application);
            }
        }
    }

    /**
     * Runs the page's call of method on plugin with the JSON argument; an unknown plugin or method
     * answers code -1.
     */
    public static void invoke(ActivityBase activity, String plugin, String method, String args, PluginCallback callback) {
        Object target = getPlugins().get(plugin);
        Method m = null;
        try {
            if (target != null) {
                // Only a public method taking exactly (JSONObject, ActivityBase, PluginCallback)
                // is found, inherited ones included; any other signature answers -1.
                m = target.getClass().getMethod(method, JSONObject.class, ActivityBase.class, PluginCallback.class);
            }
        } catch (NoSuchMethodException e) {
            // answered below
        }
        if (m == null) {
            sendResult(-1, "no method " + plugin + "." + method, callback);
            return;
        }
        try {
            // Null or empty args are read as {}. Args that are not a JSON object throw here and
            // are answered -1.
            m.invoke(target, new JSONObject(args == null || args.isEmpty() ? "{}" : args), activity, callback);
        } catch (Exception e) {
            // When the plugin method itself threw, the cause is that exception, so its text is
            // what the page sees.
            sendResult(-1, String.valueOf(e.getCause() != null ? e.getCause() : e), callback);
        }
    }

    public static boolean isFeatureEnabled(int feature) {
        return App.inX(feature, true);
    }

    public static boolean isMainProcess(Context context) {
        // The main process takes the package name as its process name. Application.getProcessName
        // exists from API 28.
        return context.getPackageName().equals(Application.getProcessName());
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    public static boolean isAgreed(Context context) {
        // Uses the same file and key as setAgreed, and is false until that has been called.
        return context.getSharedPreferences("plugin", Context.MODE_PRIVATE).getBoolean("agreed", false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        // apply writes in the background, but isAgreed sees the new value at once.
        context.getSharedPreferences("plugin", Context.MODE_PRIVATE).edit().putBoolean("agreed", agreed).apply();
    }

    public static void sendResult(int code, String msg, PluginCallback callback) {
        sendResult(code, msg, callback, false);
    }

    public static void sendCallback(int code, String msg, PluginCallback callback) {
        sendResult(code, msg, callback);
    }

    /**
     * Answers and, with keepAlive, keeps the page's callback for the answers that follow.
     */
    public static void sendResult(int code, String msg, PluginCallback callback, boolean keepAlive) {
        // The answer is {code, msg}, and keepAlive is passed along with it.
        callback.callback(PluginUtils.newJson(2).put("code", code).put("msg", msg).build(), keepAlive);
    }

    public static void sendSuccess(Map<String, String> data, PluginCallback callback) {
        // Success is code 0 with an empty msg, and the callback is not kept after it.
        callback.callback(PluginUtils.newJson(3).put("code", 0).put("msg", "").put("data", new JSONObject(data)).build(), false);
    }

    /**
     * An event from source id on a kept callback.
     */
    public static void sendJson(String id, JSONObject json, PluginCallback callback) {
        // This always keeps the callback, so more events can follow on it.
        callback.callback(PluginUtils.newJson(3).put("code", 0).put("id", id).put("data", json).build(), true);
    }
}
