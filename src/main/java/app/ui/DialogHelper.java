/*
 * Builds and shows modal AppCompat dialogs (a one-button alert, a two-button confirm and a
 * username/password prompt) and reports the user's answer through callback interfaces rather than
 * return values. Each show method first picks its host context through getContext, which prefers
 * the app's current activity. The confirm and auth dialogs store the shown dialog in the public
 * dialog field. The boolean results of the show methods are always true.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.haoyishenghuo.app.R;
import com.lt.app.App;

public class DialogHelper {
    /**
     * Fallback host, used only when the app's current activity is missing, is not an
     * AppCompatActivity, or is finishing.
     */
    public final Context context;
    public Dialog dialog;

    public DialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Picks the context for a new dialog: the current activity when it is an AppCompatActivity
     * that is not finishing, so the dialog opens on the screen the user sees; otherwise the
     * context given at construction.
     */
    private Context getContext() {
        Context activity = App.getInstance().getCurrentActivity();
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity compatActivity = (AppCompatActivity) activity;
            if (!compatActivity.isFinishing()) {
                return activity;
            }
        }
        return context;
    }

    /**
     * Confirm with the default OK and Cancel labels, dismissable by back or an outside touch.
     */
    public boolean showConfirm(String message, DialogHelper.ConfirmCallback callback) {
        return showConfirmDialog(message, null, null, true, callback);
    }

    public boolean showAlert(String message, DialogHelper.ConfirmCallback callback) {
        Context mContext = getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.message);
        builder.setMessage(message);
        builder.setCancelable(true);
        // The callback fires on any dismissal, so OK, back and an outside touch all report true;
        // the OK button therefore needs no listener of its own.
        builder.setOnDismissListener(v -> callback.onResult(true, null));
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
        return true;
    }

    public boolean showConfirmDialog(String message, String positiveText, String negativeText, boolean cancelable, DialogHelper.ConfirmCallback callback) {
        Context mContext = getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(message);
        builder.setTitle(R.string.confirm);
        builder.setCancelable(cancelable);
        // A null or empty label falls back to the platform OK or Cancel string.
        builder.setPositiveButton(TextUtils.isEmpty(positiveText) ? mContext.getString(android.R.string.ok) : positiveText, (di, i) -> {
            callback.onResult(true, null);
        });
        builder.setNegativeButton(TextUtils.isEmpty(negativeText) ? mContext.getString(android.R.string.cancel) : negativeText, (di, i) -> {
            callback.onResult(false, null);
        });
        // Cancel by back or touch outside reports false; reached only when cancelable is true.
        builder.setOnCancelListener(v -> callback.onResult(false, null));
        builder.setOnKeyListener((dialog, keyCode, event) -> {
            // Back returns false so the dialog handles the key: a cancelable one cancels and
            // onCancel reports false, a non-cancelable one stays open.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return false;
            }
            // Enter dismisses and confirms without a button tap; returning true consumes the key.
            // Both key-down and key-up reach here, so only key-up answers.
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // Uses dismiss rather than cancel, so the cancel listener does not also report
                    // false after this true.
                    dialog.dismiss();
                    callback.onResult(true, null);
                }
                return true;
            }
            return false;
        });
        dialog = builder.show();
        return true;
    }

    public void showHttpAuthDialog(HttpAuthCallback authCallback) {
        Context mContext = getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(R.string.http_auth);
        View v = View.inflate(mContext, R.layout.http_auth, null);
        builder.setView(v);
        // Back and outside touches do not close this dialog; the two buttons do.
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.ok, (di, i) -> {
            // The fields are read at click time from the inflated layout; value1 is sent as the
            // first string and value2 as the second.
            EditText value1 = v.findViewById(R.id.value1);
            EditText value2 = v.findViewById(R.id.value2);
            authCallback.onResult(true, value1.getText().toString(), value2.getText().toString());
        });
        // Cancel reports both strings as null, not as empty strings.
        builder.setNegativeButton(android.R.string.cancel, (di, i) -> authCallback.onResult(false, null, null));
        dialog = builder.show();
    }

    public interface HttpAuthCallback {
        void onResult(boolean confirm, String username, String password);
    }

    public interface ConfirmCallback {
        /**
         * Every caller in this class passes null for the string.
         */
        void onResult(boolean confirm, String s);
    }
}
