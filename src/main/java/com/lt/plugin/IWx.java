/*
 * Plugin contract that groups login, message subscription, mini-program launch, payment,
 * customer-service chat and media sharing. Each of these takes its parameter object and a Context
 * and reports an integer with a string through ResultCallback, while isInstalled and getExtMsg
 * return directly.
 */
package com.lt.plugin;

import android.content.Context;

import com.lt.plugin.wx.CustomerServiceParams;
import com.lt.plugin.wx.LaunchMiniProgramParams;
import com.lt.plugin.wx.PayParams;
import com.lt.plugin.wx.ShareParams;
import com.lt.plugin.wx.SubscribeParams;

public interface IWx extends PluginHandler {
    String getExtMsg();

    boolean isInstalled(Context context);

    void loginWx(Context activity, ResultCallback<Integer, String> result);

    void subscribeMessage(SubscribeParams params, Context activity, ResultCallback<Integer, String> result);

    void launchMiniProgram(LaunchMiniProgramParams params, Context activity, ResultCallback<Integer, String> result);

    void pay(PayParams params, Context activity, ResultCallback<Integer, String> result);

    void openCustomerServiceChat(CustomerServiceParams params, Context activity, ResultCallback<Integer, String> result);

    void shareMedia(ShareParams shareParams, Context activity, ResultCallback<Integer, String> result);
}
