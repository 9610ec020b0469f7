/*
 * Wraps the WeChat open SDK in three checks and calls: an app-id prefix check, an installed check,
 * and the launch of a released mini program. Each of the last two builds a new IWXAPI for the app
 * id it is given.
 */
package util;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens the WeChat mini programs that ads point at.
 */
public class WxUtils {

    /**
     * WeChat app ids start with "wx".
     */
    public static boolean isValidAppId(String appId) {
        return !TextUtils.isEmpty(appId) && appId.startsWith("wx");
    }

    public static boolean isSupported(String appId, Context context) {
        return WXAPIFactory.createWXAPI(context, appId).isWXAppInstalled();
    }

    public static void openMiniProgram(Context context, String appId, String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // Always launches the release build of the mini program; userName and path are passed on
        // unchanged.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
