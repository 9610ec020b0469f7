/*
 * Robolectric tests that drive the WeChat features end to end. A page call goes in through the
 * bridge, either with callFromPage or with JsBridge.call. Each test then checks the answer JSON or
 * the intent started toward the com.tencent.mm package. WeChat's replies are simulated by reply(),
 * which packs a BaseResp into a bundle, sends it with MMessageActV2 and builds WXEntryActivity on
 * the resulting intent. Tests that need WeChat set App.getLT().wxAppId to APP_ID after the app has
 * started. Static registrations in Wx and WxActivity are reset before each test.
 */
package com.lt.plugin.wx;

import static bridge.JsBridgeTest.callFromPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import bridge.JsBridge;

import com.haoyishenghuo.app.R;
import com.haoyishenghuo.app.wxapi.WXEntryActivity;
import com.lt.app.App;
import com.lt.app.AppStartTest;
import com.lt.app.BaseActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The page's WeChat calls (built-ins of the bridge's "app" plugin) through WxHelper and the Wx
 * plugin into the WeChat SDK, and WeChat's replies through the app's wxapi entry activity.
 */
@RunWith(RobolectricTestRunner.class)
public class WxTest {
    /**
     * This id is set as the app's WeChat id, and reply() writes it into the appid of each
     * simulated reply.
     */
    private static final String APP_ID = "wx0123456789abcdef";
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    @Before
    public void forgetRegistrations() {
        // the plugin's statics outlive each test's application
        Wx.apis.clear();
        WxActivity.callbacks.clear();
        WxActivity.appId = null;
    }

    @Test
    public void loginAndPayAreNotPurchasedOtherCallsNotConfigured() throws Exception {
        BaseActivity activity = AppStartTest.start();
        // Login and pay are expected to answer with the text of R.string.m_n, so it is read from
        // the activity's resources rather than hard-coded.
        String notPurchased = activity.getString(R.string.m_n);
        JSONObject login = callFromPage(activity, "app", "wxLogin", "{}");
        assertEquals(100, login.getInt("code"));
        assertEquals(notPurchased, login.getString("msg"));
        JSONObject pay = callFromPage(activity, "app", "wxPay", "{\"appId\":\"" + APP_ID + "\",\"prepayId\":\"p1\"}");
        assertEquals(100, pay.getInt("code"));
        assertEquals(notPurchased, pay.getString("msg"));
        // Besides the answer JSON, the same text is shown as a toast.
        assertEquals(notPurchased, ShadowToast.getTextOfLatestToast());
        // Refused calls must not register any WeChat API, which is why forgetRegistrations clears
        // Wx.apis first.
        assertTrue(Wx.apis.isEmpty());

        // the shipped settings hold no WeChat app id
        JSONObject launch = callFromPage(activity, "app", "wxLaunchMiniProgram", "{\"userName\":\"gh_1\"}");
        assertEquals(100, launch.getInt("code"));
        assertEquals(activity.getString(R.string.p_wx_no_config), launch.getString("msg"));
    }

    @Test
    public void withAnAppIdCallsReachWeChatAndAnswerNotInstalled() throws Exception {
        BaseActivity activity = AppStartTest.start();
        // The id is set after start, so this setting only reaches calls made from here on.
        App.getLT().wxAppId = APP_ID;
        String[][] calls = {{"wxLaunchMiniProgram", "{\"userName\":\"gh_1\",\"path\":\"p\"}"},
                {"wxOpenCustomerServiceChat", "{\"corpId\":\"ww1\",\"url\":\"https://work.weixin.qq.com/kfid/1\"}"},
                {"wxSubscribeMessage", "{\"templateId\":\"t1\",\"scene\":7}"}};
        for (String[] call : calls) {
            JSONObject answer = callFromPage(activity, "app", call[0], call[1]);
            // call[0] is passed as the assertion message, so a failure names the call that
            // answered wrongly.
            assertEquals(call[0], 100, answer.getInt("code"));
            assertEquals(activity.getString(R.string.p_wx_not_install), answer.getString("msg"));
        }
        // Reaching WeChat hands the configured id to WxActivity.
        assertEquals(APP_ID, WxActivity.appId);
    }

    @Test
    public void shareGoesToWeChatAndItsReplyReachesThePage() throws Exception {
        BaseActivity activity = AppStartTest.start();
        App app = App.getInstance();
        App.getLT().wxAppId = APP_ID;
        // JsBridge.call is used directly with callback id s1 because the share's answer only
        // reaches the page later, through ltCallback, once WeChat replies.
        new JsBridge(activity.pageView.getWebView()).call("app", "wxShare", "{\"timeline\":true,\"title\":\"T\",\"thumb\":\"" + PNG + "\","
                + "\"type\":\"miniProgram\",\"content\":{\"webpageUrl\":\"https://example.org\",\"userName\":\"gh_1\","
                + "\"path\":\"pages/a\"}}", "s1");
        // Running the main looper lets the posted work start the intent toward WeChat before it is
        // read.
        ShadowLooper.idleMainLooper();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // The request is rebuilt from the sent extras, so the test checks what WeChat would
        // receive.
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
        // a mini program goes to a chat, never to the timeline
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("T", req.message.title);
        // The mini program path travels in its own extra, outside the request message.
        assertEquals("pages/a", sent.getStringExtra("_wxminiprogram_path"));

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        reply(resp);
        // A user-cancel reply reaches the page as code 1 under callback id s1, with false as the
        // last argument.
        assertEquals("window.ltCallback&&ltCallback(\"s1\",{\"code\":1},false)",
                shadowOf((WebView) activity.pageView.getWebView()).getLastEvaluatedJavascript());

        // a pay reply is broadcast as well
        PayResp pay = new PayResp();
        pay.errCode = BaseResp.ErrCode.ERR_OK;
        reply(pay);
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The pay answer is taken from the newest broadcast, so broadcasts sent earlier cannot
        // match by mistake.
        Intent paid = broadcasts.get(broadcasts.size() - 1);
        assertEquals(app.getPackageName() + ".WX_PAY_RESP", paid.getAction());
        assertTrue(paid.getBooleanExtra("k_SUCCESS", false));
        // ERR_OK sets k_SUCCESS to true, and k_MESSAGE carries the reply's errCode and errStr as
        // JSON.
        assertEquals("{\"errCode\":0,\"errStr\":null}", paid.getStringExtra("k_MESSAGE"));
    }

    @Test
    public void linkFromWeChatOpensInTheMainScreen() {
        AppStartTest.start();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = "https://example.org/shared";
        entry.onReq(req);
        // The entry activity does not load the link itself; it starts another screen, and that
        // intent is fed to a new BaseActivity.
        Intent open = shadowOf(entry).getNextStartedActivity();
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class, open).setup().get();
        assertEquals("https://example.org/shared", shadowOf((WebView) main.pageView.getWebView()).getLastLoadedUrl());
        // a screen that runs already loads the link it is handed
        main.onNewIntent(new Intent().setData(Uri.parse("https://example.org/again")));
        assertEquals("https://example.org/again", shadowOf((WebView) main.pageView.getWebView()).getLastLoadedUrl());
    }

    /**
     * Hands resp to the app's entry activity the way WeChat sends a reply.
     */
    private static void reply(BaseResp resp) {
        App app = App.getInstance();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + APP_ID;
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // the manifest declares the entry activity where the SDK sends to
        assertEquals(WXEntryActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        // Running the looper lets the entry activity deliver the reply to the page's callback or
        // to the broadcast before the caller asserts.
        ShadowLooper.idleMainLooper();
    }
}
