/*
 * Connects the page's WeChat requests to the WeChat plugin returned by PluginHelper.getWx(). call
 * picks the operation by method name and reads its fields from the JSON. Each answer goes through
 * a WxCallback that forwards code and message to PluginHelper.sendResult. Each operation first
 * checks that the plugin exists and, for login and pay, that App.inX passes for its number; if a
 * check fails, it reports an error code itself. When the checks pass, it fills the plugin's
 * parameter object and hands the callback's onResult to the plugin.
 */
package app.hybrid;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.haoyishenghuo.app.R;
import com.lt.app.App;
import com.lt.app.UiUtils;
import com.lt.plugin.IWx;
import com.lt.plugin.PluginHelper;
import com.lt.plugin.PluginUtils;
import com.lt.plugin.wx.CustomerServiceParams;
import com.lt.plugin.wx.LaunchMiniProgramParams;
import com.lt.plugin.wx.PayParams;
import com.lt.plugin.wx.ShareParams;
import com.lt.plugin.wx.SubscribeParams;

import pluginapi.PluginCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WxHelper {
    public interface WxCallback {
        /**
         * code and msg come straight from the plugin or, when a check here fails, are 1 or 100
         * with a message.
         */
        void onResult(int code, String msg);
    }

    /**
     * The share content classes by the page's share type.
     */
    private static final Map<String, Class<?>> SHARE_CONTENTS = new HashMap<>();

    static {
        SHARE_CONTENTS.put("text", ShareParams.TextContent.class);
        SHARE_CONTENTS.put("webpage", ShareParams.WebpageContent.class);
        SHARE_CONTENTS.put("image", ShareParams.ImageContent.class);
        SHARE_CONTENTS.put("music", ShareParams.MusicContent.class);
        SHARE_CONTENTS.put("video", ShareParams.VideoContent.class);
        SHARE_CONTENTS.put("miniProgram", ShareParams.MiniProgramContent.class);
    }

    /**
     * The page's WeChat calls, built-ins of the bridge's "app" plugin; the WeChat answer goes back
     * as {code,msg}. False when method is not one of them.
     */
    public static boolean call(Context ctx, String method, JSONObject json, PluginCallback callback) {
        // Adapts the plugin's (code, msg) answers to the bridge callback for every case below.
        WxCallback res = (code, msg) -> PluginHelper.sendResult(code, msg, callback);
        switch (method) {
            case "wxLogin":
                login(ctx, res);
                return true;
            case "wxPay":
                // optString turns missing fields into empty strings, so the plugin decides how to
                // treat them.
                submitOrder(json.optString("appId"), json.optString("partnerId"), json.optString("prepayId"),
                        json.optString("nonceStr"), json.optString("timeStamp"), json.optString("packageValue"),
                        json.optString("sign"), ctx, res);
                return true;
            case "wxShare":
                share(ctx, shareParams(json), res);
                return true;
            case "wxLaunchMiniProgram":
                // optInt gives 0 when miniprogramType or scene is absent.
                launchMiniProgram(ctx, json.optString("userName"), json.optString("path"), json.optInt("miniprogramType"), res);
                return true;
            case "wxOpenCustomerServiceChat":
                openCustomerServiceChat(ctx, json.optString("corpId"), json.optString("url"), res);
                return true;
            case "wxSubscribeMessage":
                subscribeMessage(ctx, json.optString("templateId"), json.optInt("scene"), res);
                return true;
            default:
                return false;
        }
    }

    /**
     * {timeline, title, description, thumb (base64), type, content}: content holds the fields of
     * type's content class; an image's data is base64.
     */
    static ShareParams shareParams(JSONObject json) {
        // timeline is false when absent, and title and description stay null rather than empty
        // when missing. An empty thumb or undecodable image data gives a null bitmap.
        ShareParams params = new ShareParams();
        params.timeline = json.optBoolean("timeline");
        params.title = json.optString("title", null);
        params.description = json.optString("description", null);
        byte[] thumb = base64(json.optString("thumb"));
        params.thumb = thumb == null ? null : BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
        JSONObject content = json.optJSONObject("content");
        // An unknown or missing type, or no content object, leaves params.content null.
        Class<?> type = SHARE_CONTENTS.get(json.optString("type"));
        if (content != null && type != null) {
            // data is removed before the JSON mapping and set afterwards as decoded bytes, but
            // only for ImageContent; other types lose it. The remove call also changes the
            // caller's JSON object.
            byte[] data = base64(content.optString("data"));
            content.remove("data");
            params.content = PluginUtils.fromJson(content.toString(), type);
            if (params.content instanceof ShareParams.ImageContent) {
                ((ShareParams.ImageContent) params.content).data = data;
            }
        }
        return params;
    }

    private static byte[] base64(String s) {
        // Empty or missing input gives null instead of an empty array.
        return TextUtils.isEmpty(s) ? null : Base64.decode(s, Base64.DEFAULT);
    }

    public static boolean isSupported() {
        return true;
    }

    /**
     * Returns the plugin's getExtMsg value, or null when no plugin is available.
     */
    public static String getWxToken() {
        IWx api = PluginHelper.getWx();
        return api != null ? api.getExtMsg() : null;
    }

    public static void init() {
    }

    /**
     * Both failed checks show a toast and report code 100 with the same message text.
     */
    public static void login(Context ctx, WxCallback callback) {
        IWx api = PluginHelper.getWx();
        if (api == null) {
            UiUtils.toast(ctx, R.string.login_wx_not_config);
            if (callback != null) {
                callback.onResult(100, ctx.getString(R.string.login_wx_not_config));
            }
            return;
        }
        if (!App.inX(11, true)) {
            UiUtils.toast(ctx, R.string.m_n);
            if (callback != null) {
                callback.onResult(100, ctx.getString(R.string.m_n));
            }
            return;
        }
        // A null callback is passed on as null, not wrapped.
        api.loginWx(ctx, callback != null ? callback::onResult : null);
    }

    /**
     * Without the plugin, it shows a toast and reports code 1, as share, openCustomerServiceChat
     * and subscribeMessage do.
     */
    public static void launchMiniProgram(Context ctx, String userName, String path, int miniprogramType, WxCallback res) {
        IWx api = PluginHelper.getWx();
        if (api == null) {
            PluginUtils.showToast(ctx, "No Configuration");
            if (res != null) {
                res.onResult(1, "No Configuration");
            }
            return;
        }
        LaunchMiniProgramParams params = new LaunchMiniProgramParams();
        params.userName = userName;
        params.path = path;
        params.miniprogramType = miniprogramType;
        api.launchMiniProgram(params, ctx, res != null ? res::onResult : null);
    }

    public static void openCustomerServiceChat(Context ctx, String corpId, String url, WxCallback res) {
        IWx api = PluginHelper.getWx();
        if (api == null) {
            PluginUtils.showToast(ctx, "No Configuration");
            if (res != null) {
                res.onResult(1, "No Configuration");
            }
            return;
        }
        CustomerServiceParams params = new CustomerServiceParams();
        params.corpId = corpId;
        params.url = url;
        api.openCustomerServiceChat(params, ctx, res != null ? res::onResult : null);
    }

    public static void submitOrder(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp,
                                   String packageValue, String sign, Context ctx, WxCallback res) {
        // Unlike the other operations, a missing plugin here gives code 100 and no toast.
        IWx api = PluginHelper.getWx();
        if (api == null) {
            if (res != null) {
                res.onResult(100, "No Configuration");
            }
            return;
        }
        // Pay is also gated by App.inX(38, true), as login is by App.inX(11, true).
        if (!App.inX(38, true)) {
            UiUtils.toast(ctx, R.string.m_n);
            if (res != null) {
                res.onResult(100, ctx.getString(R.string.m_n));
            }
            return;
        }
        PayParams params = new PayParams();
        params.appId = appId;
        params.partnerId = partnerId;
        params.prepayId = prepayId;
        params.nonceStr = nonceStr;
        params.timeStamp = timeStamp;
        params.packageValue = packageValue;
        params.sign = sign;
        api.pay(params, ctx, res != null ? res::onResult : null);
    }

    public static void share(Context ctx, ShareParams params, WxCallback res) {
        IWx api = PluginHelper.getWx();
        if (api == null) {
            PluginUtils.showToast(ctx, "No Configuration");
            if (res != null) {
                res.onResult(1, "No Configuration");
            }
            return;
        }
        // params may carry null content when shareParams found no usable type; it is passed on as
        // it is.
        api.shareMedia(params, ctx, res != null ? res::onResult : null);
    }

    public static void subscribeMessage(Context context, String templateId, int scene, WxCallback res) {
        IWx api = PluginHelper.getWx();
        if (api == null) {
            PluginUtils.showToast(context, "No Configuration");
            if (res != null) {
                res.onResult(1, "No Configuration");
            }
            return;
        }
        SubscribeParams params = new SubscribeParams();
        params.templateId = templateId;
        params.scene = scene;
        api.subscribeMessage(params, context, res != null ? res::onResult : null);
    }


    /**
     * False when no plugin is present; otherwise it asks the plugin, passing App.getInstance().
     */
    public static boolean isWxInstalled() {
        IWx api = PluginHelper.getWx();
        return api != null && api.isInstalled(App.getInstance());
    }
}
