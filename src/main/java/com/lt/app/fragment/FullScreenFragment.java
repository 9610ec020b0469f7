/*
 * Shows a view full screen in a dialog fragment. show stores the view and the dismiss callback,
 * then opens the dialog. onCreateDialog moves the view into the dialog, saves the screen's
 * orientation and then forces portrait or landscape. onDismiss restores that orientation and calls
 * the stored callback once.
 */
package com.lt.app.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.function.Consumer;

/**
 * Shows a view (the page's full-screen video) over everything, turned to portrait or landscape.
 */
public class FullScreenFragment extends DialogFragment {
    /**
     * Must be set before show, because onCreateDialog reads it to choose the orientation.
     */
    public boolean portrait;
    private View view;
    private Consumer<DialogFragment> onDismiss;
    private int previousOrientation;

    public void show(FragmentManager manager, View view, Consumer<DialogFragment> onDismiss) {
        // These fields must be set before show, because onCreateDialog uses the view.
        this.view = view;
        this.onDismiss = onDismiss;
        show(manager, "full_screen");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // A view can have only one parent, so it is taken out of its current container first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog.setContentView(view);
        previousOrientation = requireActivity().getRequestedOrientation();
        requireActivity().setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The screen may already be gone when the dialog is dismissed, so the orientation is
        // restored only if it is still there.
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(previousOrientation);
        }
        if (onDismiss != null) {
            // The callback is cleared before it is called, so it runs at most once even if dismiss
            // fires again.
            Consumer<DialogFragment> callback = onDismiss;
            onDismiss = null;
            callback.accept(this);
        }
    }
}
