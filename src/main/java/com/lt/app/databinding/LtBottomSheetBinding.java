/*
 * Wraps the lt_bottom_sheet layout: a LinearLayout root with two button rows, a title text, a
 * title bar frame and a NestedScrollView web container. Both inflate overloads end in bind, which
 * looks up five children in a fixed order and builds the binding only when all are found. The
 * first failed lookup stops the search and is reported by resource name in a NullPointerException.
 */
package com.lt.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haoyishenghuo.app.R;

public final class LtBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout leftButtons;

  @NonNull
  public final LinearLayout rightButtons;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final NestedScrollView webContainer;

  private LtBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout leftButtons,
      @NonNull LinearLayout rightButtons, @NonNull AppCompatTextView title,
      @NonNull FrameLayout titleBar, @NonNull NestedScrollView webContainer) {
    this.rootView = rootView;
    this.leftButtons = leftButtons;
    this.rightButtons = rightButtons;
    this.title = title;
    this.titleBar = titleBar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LtBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LtBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lt_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LtBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it still names the missing view; with
    // left_buttons and right_buttons found but title absent, the message names title and the later
    // views are never searched.
    missingId: {
      id = R.id.left_buttons;
      LinearLayout leftButtons = ViewBindings.findChildViewById(rootView, id);
      if (leftButtons == null) {
        break missingId;
      }

      id = R.id.right_buttons;
      LinearLayout rightButtons = ViewBindings.findChildViewById(rootView, id);
      if (rightButtons == null) {
        break missingId;
      }

      // title and title_bar are resolved through a different R class than the other three IDs, so
      // they are found only if its ID values match those used in the layout.
      id = com.mob.adsdk.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.mob.adsdk.R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.web_container;
      NestedScrollView webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new LtBottomSheetBinding((LinearLayout) rootView, leftButtons, rightButtons, title,
          titleBar, webContainer);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message;
    // it throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
