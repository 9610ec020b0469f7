/*
 * Stand-in for com.baoyz.actionsheet.ActionSheet (the ActionSheet library), which no registry
 * serves: a list of choices with a cancel button, shown as an AndroidX AlertDialog. Only the
 * members the app calls.
 */
package com.baoyz.actionsheet;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

public class ActionSheet {

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    private boolean chosen;

    /**
     * The fragmentManager is ignored here, because this stub shows an AlertDialog; the library's
     * ActionSheet is a Fragment, and its show adds that Fragment through this manager.
     */
    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private int cancelTitle = android.R.string.cancel;
        private String[] titles = new String[0];
        private boolean cancelableOnTouchOutside;
        private ActionSheetListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelButtonTitle(int title) {
            cancelTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            this.titles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheet show() {
            ActionSheet sheet = new ActionSheet();
            DialogInterface.OnClickListener onItem = (d, which) -> {
                sheet.chosen = true;
                if (listener != null) listener.onOtherButtonClick(sheet, which);
            };
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setItems(titles, onItem)
                    .setNegativeButton(cancelTitle, null)
                    .setOnDismissListener(d -> {
                        if (listener != null) listener.onDismiss(sheet, !sheet.chosen);
                    })
                    .create();
            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            dialog.show();
            return sheet;
        }
    }
}
