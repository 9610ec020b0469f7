/*
 * Wraps the lt_rich_dialog layout, whose only bound view is its FrameLayout root; bind looks up no
 * children and just null-checks and casts that root, so the binding holds nothing but what getRoot
 * returns.
 */
package com.lt.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.haoyishenghuo.app.R;

public final class LtRichDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LtRichDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LtRichDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LtRichDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lt_rich_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LtRichDialogBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, hence the explicit check; a non-null root
    // of another type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LtRichDialogBinding((FrameLayout) rootView);
  }
}
