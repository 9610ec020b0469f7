/*
 * Stand-in for com.afollestad.materialdialogs.DialogAction (material-dialogs 0.9.x, which needs
 * com.android.support libraries that can't live beside AndroidX): which button was pressed.
 */
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEGATIVE
}
