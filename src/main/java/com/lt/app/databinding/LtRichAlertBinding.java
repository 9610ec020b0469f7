/*
 * Wraps the lt_rich_alert layout, a LinearLayout root with a buttons row and content and title
 * text views. inflate creates the tree and passes the root to bind, which checks buttons, then
 * content, then title, and returns a binding only when all three exist; otherwise a
 * NullPointerException names the first missing ID.
 */
package com.lt.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haoyishenghuo.app.R;

public final class LtRichAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private LtRichAlertBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttons,
      @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LtRichAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LtRichAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself, with layout params
    // taken from parent when one is given; the manual addView below then places it and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.lt_rich_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LtRichAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = com.mob.adsdk.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.mob.adsdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is handed a view of
      // another type, even when all three children are present.
      return new LtRichAlertBinding((LinearLayout) rootView, buttons, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
