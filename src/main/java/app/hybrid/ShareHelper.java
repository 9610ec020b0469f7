/*
 * Captures a BrowserView as a bitmap, then gives it to a caller callback or saves it and
 * optionally shares it. share checks the view's context and App.inX(54, true), then capture asks
 * captureBitmap for full or visible content. Each bitmap is routed through deliverBitmap. Saving
 * reports to onSaved, which shows a toast and, with autoShare, copies the saved image into an app
 * file and opens the share sheet.
 */
package app.hybrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.haoyishenghuo.app.R;
import com.lt.app.App;
import com.lt.app.BaseActivity;
import com.lt.plugin.PluginUtils;

import model.ShareContent;
import core.Callback;
import app.browser.BrowserView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * [截图-保存模板]
 * 1、捕捉屏幕图像
 * 2、将图像保存到相册
 *
 * [截图-分享模板]
 * 保存图片成功后可选直接分享
 *
 * [模板特点]
 * 1、可以选择用自定义回调处理截取的图像<br/>
 * 2、支持整屏截屏和截取可见部分<br/>
 */
public class ShareHelper {
    /**
     * A mutable holder read when a capture is delivered; callback is consulted only when
     * useCallback is true.
     */
    public static class ShareOptions {
        public boolean fullScreen; //true 全屏捕捉；false 屏幕可见部分
        public boolean autoShare; //是否保存成功后开始分享
        public boolean useCallback; //是否使用回调处理截取的图像（不保存）
        public Callback<Bitmap> callback;
    }
    /**
     * Returns silently when the view is null, has no context, or its context is not a
     * BaseActivity; if App.inX(54, true) fails, it shows the m_n message instead of capturing.
     */
    public static void share(BrowserView webV, ShareOptions options) {
        if (webV == null
                || webV.getContext() == null
                || !(webV.getContext() instanceof BaseActivity))
            return;
        boolean flag = App.inX(54, true);
        if (!flag) {
            com.lt.app.AppUtils.showMessage(webV.getContext(), R.string.m_n);
            return;
        }
        capture(webV, options);
    }
    /**
     * A null path means nothing was saved, so no toast appears and nothing is shared.
     */
    public static void onSaved(Context context, ShareOptions options, Uri path) {
        if (path != null) {
            Toast.makeText(context, R.string.capture_saved, Toast.LENGTH_SHORT).show();
            if (options.autoShare)
                shareImage(context, path);
        }
    }
    public static void deliverBitmap(ShareOptions options, Context context, Bitmap bitmap) {
        // With useCallback true and no callback, the bitmap is neither saved nor passed on.
        if (options.useCallback) {
            if (options.callback != null)
                options.callback.onResult(bitmap);
        } else {
            PluginUtils.saveBitmap(context, bitmap, path -> onSaved(context, options, path));
        }
    }

    public static void shareImage(Context context, Uri path) {
        String picName = "share.png";
        // Every share reuses the fixed name share.png, and FileOutputStream truncates it, so each
        // copy replaces the last.
        File file = PluginUtils.getFile(context, picName);

        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(path);
            outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[16 * 1024];
            int length;
            // Copies in 16 KiB chunks until read returns -1 at end of stream.
            while ((length = inputStream.read(buffer)) > 0)
                outputStream.write(buffer, 0, length);
            outputStream.close();
            inputStream.close();
        } catch (Exception e) {
            // On any failure both streams are closed quietly and the method returns before
            // sharing.
            if (outputStream != null)
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            return;
        }
        ShareContent shareContent = new ShareContent();
        shareContent.content = new ShareContent.Content();
        shareContent.content.images = new ArrayList<>();
        // The copy is shared through its file URI string, not the original content URI.
        shareContent.content.images.add(Uri.fromFile(file).toString());
        ShareSheet.share(shareContent, context, null);
    }

    public static void capture(BrowserView webV, ShareOptions options) {
        try {
            // The context is read once so the capture callback can use it.
            Context context = webV.getContext();
            webV.captureBitmap(options.fullScreen, bitmap -> deliverBitmap(options, context, bitmap));
        } catch (Exception e) {
            // Only exceptions thrown during the captureBitmap call are caught here; the delivery
            // callback runs outside this try.
            e.printStackTrace();
        }
    }

}
