/*
 * Shows a bottom action sheet of file-source options built from a bit mask and starts the matching
 * FilePicker action, which sends its result to a FileCallback. The static instance blocks a second
 * sheet while one is pending. It is cleared when an option is chosen or the sheet is dismissed. A
 * cancelled sheet, or an audio option that is not available, delivers null, so the callback still
 * gets an answer in those cases.
 */
package app.hybrid;

import android.content.Intent;
import android.net.Uri;

import com.baoyz.actionsheet.ActionSheet;
import com.haoyishenghuo.app.R;
import com.lt.app.App;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.FilePicker;
import com.lt.plugin.PluginUtils;

import java.util.ArrayList;

public class FileChooserSheet implements ActionSheet.ActionSheetListener {
    public final ActivityBase ctx;
    public final int mode;
    public final Intent intent;
    public final FileCallback callback;
    /**
     * Maps each sheet button index to its mode bit, in the order buildSheet adds them.
     */
    public final ArrayList<Integer> choices = new ArrayList<>(2);
    public ActionSheet sheet;

    public interface FileCallback {
        void upload(Uri[] results);
    }

    /**
     * Non-null while a sheet is pending; show ignores calls until it is cleared.
     */
    public static FileChooserSheet instance;

    public FileChooserSheet(ActivityBase context, int mode, Intent intent, FileCallback callback) {
        ctx = context;
        this.mode = mode;
        this.intent = intent;
        this.callback = callback;
    }

    public static synchronized void show(ActivityBase activity, int mode, Intent intent, FileCallback callback) {
        if (instance != null) return;
        instance = new FileChooserSheet(activity, mode, intent, callback);
        instance.buildSheet();
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int i) {
        onChoiceSelected(i);
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
        // Clearing here lets the next show build a new sheet. A cancel delivers null so the
        // caller's pending request gets an answer.
        instance = null;
        if (isCancel) {
            deliver(null);
        }
    }

    public final void pickAudio() {
        // Audio needs App.inX(87, true) to pass. Otherwise null is delivered before the toast so
        // the caller is not left waiting.
        if (!App.inX(87, true)) {
            deliver(null);
            PluginUtils.showToast(ctx, "没有选购录音插件");
            return;
        }
        new FilePicker(callback::upload).capture(ctx, FilePicker.FileType.Audio);
    }

    public final void pickImage() {
        new FilePicker(callback::upload).capture(ctx, FilePicker.FileType.Image);
    }

    public final void pickVideo() {
        new FilePicker(callback::upload).capture(ctx, FilePicker.FileType.Video);
    }

    public final void pickFile() {
        FilePicker picker = new FilePicker(callback::upload);
        if (intent != null) {
            picker.chooseByIntent(ctx, intent);
        } else {
            // Without a chooser intent, it falls back to choosing images by type.
            picker.chooseByType(ctx, FilePicker.FileType.Image);
        }
    }

    public final void deliver(Uri[] uris) {
        if (null != callback) {
            callback.upload(uris);
        }
    }

    public final void onChoiceSelected(int idx) {
        // Cleared before the pick starts, so a later show is allowed while the picker is still
        // open.
        instance = null;
        int type = choices.get(idx);
        switch (type) {
            case 1:
                pickFile();
                break;
            case 4:
                pickAudio();
                break;
            case 2:
                pickImage();
                break;
            case 8:
                pickVideo();
                break;
        }
    }

    // mode bits: 1 choose a file, 2 capture an image, 4 record audio, 8 capture a video
    public final void buildSheet() {
        // Buttons appear in the order image, video, audio, then file choice, and file choice is
        // also added when no other bit is set. Example: mode 6 gives choices [2, 4] and shows two
        // buttons, while mode 0 gives [1] and opens the chooser directly.
        ArrayList<Integer> labels = new ArrayList<>(2);
        choices.clear();
        if ((mode & 2) == 2) {
            labels.add(R.string.file_choose_capture);
            choices.add(2);
        }
        if ((mode & 8) == 8) {
            labels.add(R.string.file_choose_capture_video);
            choices.add(8);
        }
        if ((mode & 4) == 4) {
            labels.add(R.string.file_choose_capture_audio);
            choices.add(4);
        }
        if ((mode & 1) == 1 || labels.size() == 0) {
            labels.add(R.string.file_choose_choose);
            choices.add(1);
        }
        // a single option is started right away without showing the sheet
        if (choices.size() == 1) {
            // This path also clears instance, so no sheet stays registered.
            onChoiceSelected(0);
        } else {
            String[] items = new String[labels.size()];
            for (int i = 0; i < items.length; ++i) {
                items[i] = ctx.getString(labels.get(i));
            }
            sheet = ActionSheet.createBuilder(ctx, ctx.getSupportFragmentManager())
                    .setCancelButtonTitle(R.string.cancel)
                    .setOtherButtonTitles(items)
                    .setCancelableOnTouchOutside(true)
                    .setListener(this)
                    .show();
        }
    }
}
