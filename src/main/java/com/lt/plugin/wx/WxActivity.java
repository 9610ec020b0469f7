/*
 * Abstract activity that receives WeChat SDK intents and routes them to waiting callbacks. Wx
 * stores one callback per operation in the static callbacks map under an action key. onResp maps
 * the response type back to that key and removes the callback, so it fires at most once, reporting
 * 0 on success or a failure code with a message. onReq handles messages launched from WeChat by
 * passing an http or https URL from messageExt to PluginUtils.openUri. Both handlers end by
 * finishing the activity.
 */
package com.lt.plugin.wx;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.lt.plugin.PluginUtils;
import com.lt.plugin.ResultCallback;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 微信回调keep
 */
public abstract class WxActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Holds one pending callback per action key; registering again under the same key replaces the
     * earlier callback, which then never fires.
     */
    public static final Map<String, ResultCallback<Integer, String>> callbacks = new HashMap<>(2);
    /**
     * appId is written by Wx.obtainApi on successful registration, and extMsg holds the last
     * messageExt seen in onReq.
     */
    public static String appId, extMsg;

    /**
     * A null callback clears the key, so a call made without a callback also drops a stale
     * callback left by an earlier call of the same kind.
     */
    public static void registerCallback(String action, ResultCallback<Integer, String> callback) {
        if (callback == null) {
            callbacks.remove(action);
        } else {
            callbacks.put(action, callback);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tries the cached instance first without re-registering. Only when none is cached, for
        // example in a fresh process with an empty static map, does it register one using this
        // activity as context.
        IWXAPI iwxapi = Wx.obtainApi(null, appId);
        if (iwxapi == null) {
            iwxapi = Wx.obtainApi(this, appId);
        }
        if (iwxapi != null) {
            iwxapi.handleIntent(getIntent(), this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest delivery.
        setIntent(intent);
        IWXAPI iwxapi = Wx.obtainApi(null, appId);
        if (iwxapi == null) {
            iwxapi = Wx.obtainApi(this, appId);
        }
        if (iwxapi != null) {
            iwxapi.handleIntent(intent, this);
        }
    }

    @Override//微信发送的请求将回调到onReq方法
    public void onReq(BaseReq req) {
        // Only show-message requests are acted on; any other request type just closes the
        // activity.
        if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX
                && req instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
            WXMediaMessage wxMsg = showReq.message;
            if (wxMsg != null) {
                extMsg = wxMsg.messageExt;
                // extMsg is saved before this check, so getExtMsg still sees it when it is not a
                // web URL; an empty or non-http(s) value passes a null Uri.
                Uri uri = TextUtils.isEmpty(extMsg) || !(URLUtil.isHttpsUrl(extMsg) || URLUtil.isHttpUrl(extMsg)) ? null : Uri.parse(extMsg);
                PluginUtils.openUri(this, uri);
            }
        }
        finish();
    }


    @Override
    public synchronized void onResp(BaseResp baseResp) {
        ResultCallback<Integer, String> callback;
        String msg = null;
        boolean success = false;
        // 失败时回调的错误码
        int failedCode = 1;
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH: {
                callback = callbacks.remove("cb_Login");
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                success = resp.errCode == BaseResp.ErrCode.ERR_OK;
                failedCode = 100;
                if (success) {
                    // On success the message is the auth code from the response, and on failure it
                    // is the SDK error string.
                    msg = resp.code;
                } else {
                    msg = resp.errStr;
                }
            }
            break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: {
                callback = callbacks.remove("cb_Share");
                // Share reports only success or failure; msg stays null in both cases.
                success = baseResp.errCode == BaseResp.ErrCode.ERR_OK;
            }
            break;
            case ConstantsAPI.COMMAND_PAY_BY_WX: {
                callback = callbacks.remove("cb_Pay");
                success = baseResp.errCode == BaseResp.ErrCode.ERR_OK;
                // 广播支付结果
                Intent intent = new Intent(Wx.payRespAction);
                // The broadcast carries k_SUCCESS plus a JSON k_MESSAGE with errCode and errStr,
                // and the same JSON also goes to cb_Pay.
                intent.putExtra("k_SUCCESS", success);
                msg = PluginUtils.toJsonString(PluginUtils.newParams(2)
                        .put("errCode", baseResp.errCode).put("errStr", baseResp.errStr).build()
                );
                intent.putExtra("k_MESSAGE", msg);
                PluginUtils.sendBroadcast(this, intent);
            }
            break;
            case ConstantsAPI.COMMAND_OPEN_CUSTOMER_SERVICE_CHAT: { // 打开客服会话
                callback = callbacks.remove("cb_OpenCustomerServiceChat");
                WXOpenCustomerServiceChat.Resp resp = (WXOpenCustomerServiceChat.Resp) baseResp;
                success = resp.errCode == BaseResp.ErrCode.ERR_OK;
                failedCode = 100;
                if (success) {
                    // Success sends an empty string rather than null.
                    msg = "";
                } else {
                    msg = resp.errStr;
                }
            }
            break;
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM: {
                callback = callbacks.remove("cb_LaunchMiniProgram");
                success = baseResp.errCode == BaseResp.ErrCode.ERR_OK;
                if (!success) {
                    // The failure message packs both the code and the SDK text into one readable
                    // string.
                    msg = "errCode: " + baseResp.errCode + ", errStr: " + baseResp.errStr;
                } else {
                    // If the cast or the JSON building throws, success turns into failure with the
                    // message invalid resp.
                    try {
                        WXLaunchMiniProgram.Resp resp = (WXLaunchMiniProgram.Resp) baseResp;
                        JSONObject json = new JSONObject();
                        json.put("ext_msg", resp.extMsg);
                        json.put("open_id", resp.openId);
                        msg = json.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg = "invalid resp";
                        success = false;
                    }
                }
            }
            break;
            case ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE: {
                callback = callbacks.remove("cb_SubscribeMsg");
                success = baseResp.errCode == BaseResp.ErrCode.ERR_OK;
                if (!success) {
                    msg = "errCode: " + baseResp.errCode + ", errStr: " + baseResp.errStr;
                } else {
                    try {
                        SubscribeMessage.Resp resp = (SubscribeMessage.Resp) baseResp;
                        // Only the action confirm counts as success; any other action string
                        // becomes the failure message with code 1.
                        if ("confirm".equals(resp.action)) {
                            JSONObject json = new JSONObject();
                            json.put("openid", resp.openId);
                            json.put("template_id", resp.templateID);
                            json.put("scene", resp.scene);
                            msg = json.toString();
                        } else {
                            // 用户未确认订阅
                            msg = resp.action;
                            success = false;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        msg = "invalid resp";
                        success = false;
                    }
                }

            }
            break;
            default:
                // Unhandled types have no callback but still finish the activity.
                callback = null;
                break;
        }
        if (callback != null) {
            // Sends 0 on success, or else failedCode: 100 for login and customer service, and 1
            // for every other type.
            callback.onResult(success ? 0 : failedCode, msg);
        }
        finish();
    }
}
