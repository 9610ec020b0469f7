/*
 * Bridges the app's plugin interface to the WeChat SDK. Each operation gets a registered IWXAPI,
 * builds the matching SDK request, stores the caller's callback in WxActivity under a fixed action
 * key, and then sends the request. Results never come back here: WxActivity receives the SDK
 * response later and finds the callback by the same key, so the key strings in both files must
 * match. API instances are cached per app id in a shared static map. obtainApi also records the
 * registered app id in WxActivity.appId so the callback activity can reuse that instance.
 */
package com.lt.plugin.wx;

import android.content.Context;
import android.text.TextUtils;

import com.haoyishenghuo.app.R;
import com.lt.app.App;
import com.lt.plugin.IWx;
import com.lt.plugin.PluginUtils;
import com.lt.plugin.ResultCallback;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信接入
 */
public class Wx implements IWx {

    /**
     * Broadcast action for pay results, built once from the package name on the first obtainApi
     * call with a non-null context. WxActivity sends its pay broadcast to this value, so it stays
     * null until such a call has run.
     */
    public static String payRespAction;
    /**
     * Registered API instances keyed by app id, shared with WxActivity through obtainApi.
     */
    public static final Map<String, IWXAPI> apis = new HashMap<>(2);

    /**
     * Falls back to App.getLT().wxAppId when appId is empty, and returns null when neither is set.
     * With a null context it only reads the cache and never registers; WxActivity relies on this
     * to reuse an instance first. With a context it registers the chosen instance, reused from the
     * cache or newly created, and records that app id in WxActivity.appId. If registration fails
     * it shows a toast and returns null without caching.
     */
    public static IWXAPI obtainApi(Context context, String appId) {
        String _appId = appId;
        if (TextUtils.isEmpty(_appId)) {
            _appId = App.getLT().wxAppId;
        }
        if (TextUtils.isEmpty(_appId)) {
            return null;
        }

        if (context == null) {
            return apis.get(_appId);
        }
        if (payRespAction == null) {
            payRespAction = context.getPackageName() + ".WX_PAY_RESP";
        }

        // Every cached instance is unregistered first, so at most one app id is registered after
        // this call.
        for (IWXAPI api : apis.values()) {
            api.unregisterApp();
        }
        IWXAPI api;
        if (apis.containsKey(_appId)) {
            api = apis.get(_appId);
        } else {
            // Built on the application context so the static cache does not keep the caller's
            // activity alive.
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), _appId, false);
        }
        if (api != null && api.registerApp(_appId)) {
            WxActivity.appId = _appId;
            apis.put(_appId, api);
        } else {
            api = null;
            PluginUtils.showToast(context, "微信 " + appId + " 注册失败");
        }
        return api;
    }

    @Override
    public void subscribeMessage(SubscribeParams params, Context context, ResultCallback<Integer, String> callback) {
        IWXAPI api = checkApiReady(context, null, callback);
        if (api == null) {
            return;
        }
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.templateID = params.templateId;
        req.scene = params.scene;
        req.reserved = "";

        // Registered before sending; a null callback removes any earlier one under this key.
        WxActivity.registerCallback("cb_SubscribeMsg", callback);

        // A false return only means the request was not handed over; the callback stays registered
        // and is not called here.
        if (!api.sendReq(req)) {
            PluginUtils.showToast(context, R.string.p_wx_send_failed);
        }
    }

    @Override
    public void shareMedia(ShareParams shareParams, Context context, ResultCallback<Integer, String> callback) {
        IWXAPI api = obtainApi(context, null);
        if (api == null) {
            return;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with the current millisecond time after the ltapp prefix.
        req.transaction = "ltapp" + System.currentTimeMillis();
        // Timeline sends to Moments and otherwise to a chat; the mini-program branch below
        // overrides this.
        req.scene = shareParams.timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        WXMediaMessage.IMediaObject mediaObject;
        Object content = shareParams.content;
        if (content instanceof ShareParams.TextContent) { // 文本
            ShareParams.TextContent textContent = (ShareParams.TextContent) content;
            WXTextObject textObj = new WXTextObject();
            textObj.text = textContent.text;
            mediaObject = textObj;
        } else if (content instanceof ShareParams.WebpageContent) { // 网页
            ShareParams.WebpageContent webpageContent = (ShareParams.WebpageContent) content;
            WXWebpageObject webpageObj = new WXWebpageObject();
            webpageObj.webpageUrl = webpageContent.url;
            mediaObject = webpageObj;
        } else if (content instanceof ShareParams.ImageContent) { // 图片
            ShareParams.ImageContent imageContent = (ShareParams.ImageContent) content;
            WXImageObject imageObj = new WXImageObject();
            // A non-empty file path wins, and the raw bytes are used only when the path is empty.
            if (!TextUtils.isEmpty(imageContent.path)) {
                imageObj.imagePath = imageContent.path;
            } else {
                imageObj.imageData = imageContent.data;
            }
            mediaObject = imageObj;
        } else if (content instanceof ShareParams.MusicContent) { // 音乐
            ShareParams.MusicContent musicContent = (ShareParams.MusicContent) content;
            WXMusicObject musicObj = new WXMusicObject();
            // The same URL fills both the normal and the low-bandwidth fields, as the video branch
            // also does.
            musicObj.musicDataUrl = musicContent.dataUrl;
            musicObj.musicLowBandDataUrl = musicContent.dataUrl;
            musicObj.musicUrl = musicContent.url;
            musicObj.musicLowBandUrl = musicContent.url;
            musicObj.songAlbumUrl = musicContent.albumUrl;
            musicObj.songLyric = musicContent.lyric;
            mediaObject = musicObj;
        } else if (content instanceof ShareParams.VideoContent) { // 视频
            ShareParams.VideoContent videoContent = (ShareParams.VideoContent) content;
            WXVideoObject videoObj = new WXVideoObject();
            videoObj.videoUrl = videoContent.url;
            videoObj.videoLowBandUrl = videoContent.url;
            mediaObject = videoObj;
        } else if (content instanceof ShareParams.MiniProgramContent) { // 小程序只能分享到会话
            ShareParams.MiniProgramContent mpContent = (ShareParams.MiniProgramContent) content;
            WXMiniProgramObject mpObj = new WXMiniProgramObject();
            mpObj.webpageUrl = mpContent.webpageUrl;
            mpObj.miniprogramType = mpContent.type;
            mpObj.userName = mpContent.userName;
            mpObj.path = mpContent.path;
            mpObj.withShareTicket = mpContent.withShareTicket;
            mediaObject = mpObj;
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            // Unknown or null content ends the call without sending and without calling back.
            return;
        }

        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        req.message = msg;
        msg.title = shareParams.title;
        msg.description = shareParams.description;
        // The thumbnail is optional and is set only when one is supplied.
        if (shareParams.thumb != null) {
            msg.setThumbImage(shareParams.thumb);
        }

        WxActivity.registerCallback("cb_Share", callback);

        if (!api.sendReq(req)) {
            PluginUtils.showToast(context, R.string.p_wx_send_failed);
        }
    }

    @Override
    public void loginWx(Context context, final ResultCallback<Integer, String> callback) {
        IWXAPI api = checkApiReady(context, null, callback);
        if (api == null) {
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // State carries the current millisecond time as a per-request value.
        req.state = String.valueOf(System.currentTimeMillis());

        WxActivity.registerCallback("cb_Login", callback);

        if (!api.sendReq(req)) {
            PluginUtils.showToast(context, R.string.p_wx_send_failed);
        }
    }

    /**
     * Shared precondition for calls that need WeChat present. It returns null after a toast and
     * callback code 100 when no app id resolves, registration fails, or the WeChat app is not
     * installed, and callers must stop on null. context is dereferenced for strings, so it must be
     * non-null.
     */
    public final IWXAPI checkApiReady(Context context, String appId, ResultCallback<Integer, String> callback) {
        IWXAPI api = obtainApi(context, appId);
        if (api == null) {
            String msg = context.getString(R.string.p_wx_no_config);
            PluginUtils.showToast(context, msg);
            if (callback != null) {
                callback.onResult(100, msg);
            }
            return null;
        }
        if (!api.isWXAppInstalled()) {
            String msg = context.getString(R.string.p_wx_not_install);
            PluginUtils.showToast(context, msg);
            if (callback != null) {
                callback.onResult(100, msg);
            }
            return null;
        }
        return api;
    }

    @Override
    public void openCustomerServiceChat(CustomerServiceParams customerServiceParams, Context context, ResultCallback<Integer, String> callback) {
        IWXAPI api = checkApiReady(context, null, callback);
        if (api == null) {
            return;
        }
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = customerServiceParams.corpId;
        req.url = customerServiceParams.url;

        WxActivity.registerCallback("cb_OpenCustomerServiceChat", callback);

        if (!api.sendReq(req)) {
            PluginUtils.showToast(context, R.string.p_wx_send_failed);
        }
    }

    @Override
    public void pay(PayParams payParams, Context context, ResultCallback<Integer, String> callback) {
        IWXAPI api = checkApiReady(context, payParams.appId, callback);
        if (api == null) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = payParams.appId;
        req.partnerId = payParams.partnerId;
        req.prepayId = payParams.prepayId;
        req.nonceStr = payParams.nonceStr;
        req.timeStamp = payParams.timeStamp;
        req.packageValue = payParams.packageValue;
        req.sign = payParams.sign;
        // extData is a fixed marker; the pay result is both broadcast to payRespAction and
        // delivered to cb_Pay by WxActivity.
        req.extData = "wxPay";

        WxActivity.registerCallback("cb_Pay", callback);

        if (!api.sendReq(req)) {
            PluginUtils.showToast(context, R.string.p_wx_send_failed);
        }
    }


    @Override
    public boolean isInstalled(Context context) {
        IWXAPI api = obtainApi(context, null);
        return api != null && api.isWXAppInstalled();
    }

    @Override
    public String getExtMsg() {
        return WxActivity.extMsg;
    }

    @Override
    public void launchMiniProgram(LaunchMiniProgramParams launchParams, Context context, ResultCallback<Integer, String> callback) {
        IWXAPI api = checkApiReady(context, null, callback);
        if (api == null) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = launchParams.userName; // 填小程序原始id
        req.path = launchParams.path; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // Types outside 0..2 fall back to release; for example -1 or 3 become
        // MINIPTOGRAM_TYPE_RELEASE, while 1 passes through unchanged.
        req.miniprogramType = launchParams.miniprogramType < 0 || launchParams.miniprogramType > 2 ?
                WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : launchParams.miniprogramType;// 可选打开 开发版，体验版和正式版

        WxActivity.registerCallback("cb_LaunchMiniProgram", callback);

        if (!api.sendReq(req)) {
            PluginUtils.showToast(context, R.string.p_wx_send_failed);
        }
    }
}
