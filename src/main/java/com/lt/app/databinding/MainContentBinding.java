/*
 * Wraps the main_content layout: a RelativeLayout root holding a content FrameLayout, a
 * navigationBar layout, left and right LinearLayouts, eight image buttons, a logo ImageView and a
 * progress bar. Both inflate overloads end in bind, which looks up fourteen children by ID in a
 * fixed order, stops at the first one absent and throws a NullPointerException naming it. Only
 * when every lookup succeeds is the binding built, so each public field is non-null for the
 * binding's life; the root field and getRoot return the same RelativeLayout.
 */
package com.lt.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mob.adsdk.R;

public final class MainContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageButton navBack;

  @NonNull
  public final ImageButton navDrawer;

  @NonNull
  public final ImageButton navHome;

  @NonNull
  public final LinearLayout navLeft;

  @NonNull
  public final ImageButton navLeftbtn;

  @NonNull
  public final ImageView navLogo;

  @NonNull
  public final ImageButton navMore;

  @NonNull
  public final ImageButton navQr;

  @NonNull
  public final LinearLayout navRight;

  @NonNull
  public final ImageButton navRightbtn;

  @NonNull
  public final ImageButton navShare;

  @NonNull
  public final RelativeLayout navigationBar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same object as rootView: bind assigns the cast root to both rather than looking
   * up a child.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Takes only views bind has already found, so it performs no checks of its own.
   */
  private MainContentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout content,
      @NonNull ImageButton navBack, @NonNull ImageButton navDrawer, @NonNull ImageButton navHome,
      @NonNull LinearLayout navLeft, @NonNull ImageButton navLeftbtn, @NonNull ImageView navLogo,
      @NonNull ImageButton navMore, @NonNull ImageButton navQr, @NonNull LinearLayout navRight,
      @NonNull ImageButton navRightbtn, @NonNull ImageButton navShare,
      @NonNull RelativeLayout navigationBar, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.content = content;
    this.navBack = navBack;
    this.navDrawer = navDrawer;
    this.navHome = navHome;
    this.navLeft = navLeft;
    this.navLeftbtn = navLeftbtn;
    this.navLogo = navLogo;
    this.navMore = navMore;
    this.navQr = navQr;
    this.navRight = navRight;
    this.navRightbtn = navRightbtn;
    this.navShare = navShare;
    this.navigationBar = navigationBar;
    this.progressBar = progressBar;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the fully qualified R class, while the imported R class supplies only
    // the content ID in bind; the other thirteen IDs use the fully qualified class.
    View root = inflater.inflate(com.haoyishenghuo.app.R.layout.main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the missing view; for
    // example, if content, nav_back, nav_drawer and nav_home are found but nav_left is not, the
    // message names nav_left and the nine later lookups never run.
    missingId: {
      // content is the only ID here read through the imported R class; it is found only if that
      // class's value matches the ID used in main_content.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.haoyishenghuo.app.R.id.nav_back;
      ImageButton navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = com.haoyishenghuo.app.R.id.nav_drawer;
      ImageButton navDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navDrawer == null) {
        break missingId;
      }

      id = com.haoyishenghuo.app.R.id.nav_home;
      ImageButton navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = com.haoyishenghuo.app.R.id.nav_left;
      LinearLayout navLeft = ViewBindings.findChildViewById(rootView, id);
      if (navLeft == null) {
        break missingId;
      }

      id = com.haoyishenghuo.app.R.id.nav_leftbtn;
      ImageButton navLeftbtn = ViewBindings.findChildViewById(rootView, id);
      if (navLeftbtn == null) {
        break missingId;
      }

      id = com.haoyishenghuo.app.R.id.nav_logo;
      ImageView navLogo = ViewBindings.findChildViewById(rootView, id);
      if (navLogo == null) {
        break missingId;
      }

      id = com.haoyishenghuo.app.R.id.nav_more;
      ImageButton navMore = ViewBindings.findChildViewById(rootView, id);
      if (navMore == null) {
        break missingId;
      }

      id = com.haoyishenghuo.app.R.id.nav_qr;
      ImageButton navQr = ViewBindings.findChildViewById(rootView, id);
      if (navQr == null) {
        break missingId;
      }

      id = com.haoyishenghuo.app.R.id.nav_right;
      LinearLayout navRight = ViewBindings.findChildViewById(rootView, id);
      if (navRight == null) {
        break missingId;
      }

      id = com.haoyishenghuo.app.R.id.nav_rightbtn;
      ImageButton navRightbtn = ViewBindings.findChildViewById(rootView, id);
      if (navRightbtn == null) {
        break missingId;
      }

      id = com.haoyishenghuo.app.R.id.nav_share;
      ImageButton navShare = ViewBindings.findChildViewById(rootView, id);
      if (navShare == null) {
        break missingId;
      }

      id = com.haoyishenghuo.app.R.id.navigationBar;
      RelativeLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = com.haoyishenghuo.app.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is its own bound view, so it is cast once here and passed twice; a root that is
      // not a RelativeLayout fails this cast with ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      return new MainContentBinding((RelativeLayout) rootView, content, navBack, navDrawer,
          navHome, navLeft, navLeftbtn, navLogo, navMore, navQr, navRight, navRightbtn, navShare,
          navigationBar, progressBar, root);
    }
    // getResourceName returns the full package:type/name of the ID, giving a readable message; it
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
