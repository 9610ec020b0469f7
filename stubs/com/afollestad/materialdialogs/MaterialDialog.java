/*
 * Stand-in for com.afollestad.materialdialogs.MaterialDialog (material-dialogs 0.9.x, which needs
 * com.android.support libraries that can't live beside AndroidX): the builder members the app
 * calls, over an AndroidX AlertDialog.
 */
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    private ProgressBar progressBar;

    protected MaterialDialog(Context context) {
        super(context);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;
        private int progressMax = -1;
        private View customView;
        private DialogInterface.OnShowListener showListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int title) {
            this.title = context.getText(title);
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(int content) {
            return content(context.getText(content));
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder positiveText(int text) {
            positiveText = context.getText(text);
            return this;
        }

        public Builder negativeText(int text) {
            negativeText = context.getText(text);
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        /**
         * A determinate progress bar from 0 to max (indeterminate when asked).
         */
        public Builder progress(boolean indeterminate, int max, boolean showMinMax) {
            // showMinMax is ignored here, while the library uses it to show min and max labels
            // beside the bar.
            progressMax = indeterminate ? 0 : max;
            return this;
        }

        /**
         * wrapInScrollView is ignored here, while the library wraps the view in a scroll view when
         * it is true; the stub also drops the custom view whenever progress was asked for.
         */
        public Builder customView(View view, boolean wrapInScrollView) {
            customView = view;
            return this;
        }

        public Builder showListener(DialogInterface.OnShowListener listener) {
            showListener = listener;
            return this;
        }

        public MaterialDialog build() {
            MaterialDialog dialog = new MaterialDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(content);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside);
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, (d, w) -> {
                    if (onPositive != null) onPositive.onClick(dialog, DialogAction.POSITIVE);
                });
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, (d, w) -> {
                    if (onNegative != null) onNegative.onClick(dialog, DialogAction.NEGATIVE);
                });
            }
            if (progressMax >= 0) {
                dialog.progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
                dialog.progressBar.setIndeterminate(progressMax == 0);
                dialog.progressBar.setMax(progressMax);
                dialog.setView(dialog.progressBar);
            } else if (customView != null) {
                dialog.setView(customView);
            }
            dialog.setOnShowListener(showListener);
            return dialog;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
