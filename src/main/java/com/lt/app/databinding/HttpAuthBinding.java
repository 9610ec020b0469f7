/*
 * Wraps the http_auth layout, a LinearLayoutCompat root holding two EditText fields, and gives
 * typed access to them. Both inflate overloads end in bind, which finds each field by ID and
 * either returns a binding with both filled or throws a NullPointerException naming the first ID
 * not found.
 */
package com.lt.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haoyishenghuo.app.R;

public final class HttpAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText value1;

  @NonNull
  public final EditText value2;

  private HttpAuthBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText value1,
      @NonNull EditText value2) {
    this.rootView = rootView;
    this.value1 = value1;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HttpAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HttpAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the root; addView below does the adding, and throws if attachToParent is true
    // with a null parent.
    View root = inflater.inflate(R.layout.http_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HttpAuthBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view, e.g. value2 when
    // value1 was found but value2 was not.
    missingId: {
      id = R.id.value1;
      EditText value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      EditText value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      return new HttpAuthBinding((LinearLayoutCompat) rootView, value1, value2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
