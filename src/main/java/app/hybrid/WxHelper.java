package app.hybrid;

import android.content.Context;

import com.haoyishenghuo.app.R;
import com.lt.app.App;
import com.lt.app.UiUtils;
import com.lt.plugin.IWx;
import com.lt.plugin.PluginHelper;
import com.lt.plugin.PluginUtils;

public class WxHelper {
    public interface WxCallback {
        void onResult(int code, String msg);
    }

    public static boolean isSupported() {
        return true;
    }

    public static String getWxToken() {
        IWx api = PluginHelper.getWx();
        return api != null ? api.getAppId() : null;
    }

    public static void init() {
    }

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
        api.loginWx(ctx, callback != null ? callback::onResult : null);
    }

    public static void pay(Context ctx, String tag, String path, int type, WxCallback res) {
        IWx api = PluginHelper.getWx();
        if (api == null) {
            PluginUtils.showToast(ctx, "No Configuration");
            if (res != null) {
                res.onResult(1, "No Configuration");
            }
            return;
        }
        wx.LaunchMiniProgramParams params = new wx.LaunchMiniProgramParams();
        params.tag = tag;
        params.path = path;
        params.type = type;
        api.sendImage(params, ctx, res != null ? res::onResult : null);
    }

    public static void shareText(Context ctx, String uniqueSymbol, String pagePath, WxCallback res) {
        IWx api = PluginHelper.getWx();
        if (api == null) {
            PluginUtils.showToast(ctx, "No Configuration");
            if (res != null) {
                res.onResult(1, "No Configuration");
            }
            return;
        }
        wx.CustomerServiceParams params = new wx.CustomerServiceParams();
        params.uniqueSymbol = uniqueSymbol;
        params.pagePath = pagePath;
        api.sendWebPage(params, ctx, res != null ? res::onResult : null);
    }

    public static void submitOrder(String title, String amount, String spuType, String product, String sku,
                                   String amUrl, String extras, Context ctx, WxCallback res) {
        IWx api = PluginHelper.getWx();
        if (api == null) {
            if (res != null) {
                res.onResult(100, "No Configuration");
            }
            return;
        }
        if (!App.inX(38, true)) {
            UiUtils.toast(ctx, R.string.m_n);
            if (res != null) {
                res.onResult(100, ctx.getString(R.string.m_n));
            }
            return;
        }
        wx.PayParams params = new wx.PayParams();
        params.title = title;
        params.amount = amount;
        params.spuType = spuType;
        params.product = product;
        params.sku = sku;
        params.amUrl = amUrl;
        params.extras = extras;
        api.sendText(params, ctx, res != null ? res::onResult : null);
    }

    public static void sendWithType(Context context, String schema, int type, WxCallback res) {
        IWx api = PluginHelper.getWx();
        if (api == null) {
            PluginUtils.showToast(context, "No Configuration");
            if (res != null) {
                res.onResult(1, "No Configuration");
            }
            return;
        }
        wx.SubscribeParams params = new wx.SubscribeParams();
        params.schema = schema;
        params.type = type;
        api.payOrder(params, context, res != null ? res::onResult : null);
    }


    public static boolean isWxInstalled() {
        IWx api = PluginHelper.getWx();
        return api != null && api.isInstalled(App.getInstance());
    }
}
