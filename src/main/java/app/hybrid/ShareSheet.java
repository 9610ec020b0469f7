package app.hybrid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.lt.plugin.PluginHelper;

import model.ShareContent;

import pluginapi.PluginCallback;

import java.io.File;
import java.util.ArrayList;

/**
 * Shares content with the apps the user picks in the system's share sheet; the app's own files
 * go out through its FileProvider. callback (may be null) is answered once the sheet is shown.
 */
public class ShareSheet {
    public static void share(ShareContent shareContent, Context context, PluginCallback callback) {
        ArrayList<Uri> uris = new ArrayList<>();
        // images must not be null; an empty list sends ACTION_SEND_MULTIPLE with no streams.
        for (String image : shareContent.content.images) {
            Uri uri = Uri.parse(image);
            // file: URIs become content: URIs so other apps can read them; other schemes pass as
            // they are.
            if ("file".equals(uri.getScheme())) {
                uri = FileProvider.getUriForFile(context, util.AppUtils.fileAuthority(context), new File(uri.getPath()));
            }
            uris.add(uri);
        }
        // One image uses the single-stream form; any other count uses the list form.
        Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        if (uris.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        // Lets the picked app read the content: URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
        // The answer means only that the sheet was opened, not that anything was shared.
        if (callback != null) {
            PluginHelper.sendResult(0, "", callback);
        }
    }
}
