/*
 * Checks that the JSON request carries a non-empty authInfo, then runs the Alipay AuthTask on a
 * new thread and reports through the callback. A reply with resultStatus "9000" is passed on whole
 * as success, and any other reply becomes code 2 with the map as text. Input errors answer code 1
 * at once, on the calling thread.
 */
package com.lt.plugin.alipaylogin;

import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.PluginHandler;
import com.lt.plugin.PluginHelper;
import com.lt.plugin.PluginUtils;

import pluginapi.PluginCallback;

import app.plugin.AuthPluginModel;

import java.util.Map;

import org.json.JSONObject;

public class AlipayLogin implements PluginHandler {

    /**
     * 支付宝登录
     */
    public void alipayLogin(JSONObject jsonObject, ActivityBase context, final PluginCallback callback) {
        // If the JSON does not map to AuthPluginModel, the callback hears that authInfo is missing.
        final AuthPluginModel params = PluginUtils.fromJson(jsonObject.toString(), AuthPluginModel.class);
        if (params == null) {
            PluginHelper.sendResult(1, "缺少 authInfo", callback);
            return;
        }
        // A model that parses but has a null or empty authInfo gets the same code 1 reply as a
        // parse failure.
        if (TextUtils.isEmpty(params.authInfo)) {
            PluginHelper.sendResult(1, "缺少 authInfo", callback);
            return;
        }
        Runnable authRunnable = () -> doAuth(context, params, callback);
        // 在后台线程执行授权
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    public static void doAuth(ActivityBase context, AuthPluginModel params, PluginCallback callback) {
        AuthTask authTask = new AuthTask(context);
        // authV2 waits for the user to finish the Alipay flow, which is why alipayLogin runs it on
        // its own thread; the callback is therefore called from that thread.
        Map<String, String> result = authTask.authV2(params.authInfo, true);
        boolean success = result != null && "9000".equals(result.get("resultStatus"));
        if (success) {
            PluginHelper.sendSuccess(result, callback);
        } else {
            // A null result map also lands here, and mapToString turns it into the error text.
            PluginHelper.sendResult(2, PluginUtils.mapToString(result), callback);
        }
    }

}
