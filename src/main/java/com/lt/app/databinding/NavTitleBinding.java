/*
 * Wraps the nav_title layout, a single TextView that is also the bound navTitle view, so getRoot
 * and navTitle return the same object.
 */
package com.lt.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.haoyishenghuo.app.R;

public final class NavTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView navTitle;

  private NavTitleBinding(@NonNull TextView rootView, @NonNull TextView navTitle) {
    this.rootView = rootView;
    this.navTitle = navTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavTitleBinding bind(@NonNull View rootView) {
    // No children are looked up, so the only checks are this null test, which the @NonNull
    // annotation does not provide at run time, and the TextView cast, which throws
    // ClassCastException for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView navTitle = (TextView) rootView;

    return new NavTitleBinding((TextView) rootView, navTitle);
  }
}
