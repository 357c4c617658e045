/*
 * Wraps a layout whose root has no children bound by ID, so the binding carries only the root
 * view. inflate builds it from R.layout.layout_line_horizontal and bind stores whatever View it is
 * given.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class LayoutLineHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutLineHorizontalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLineHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLineHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attaching happens by hand below.
    View root = inflater.inflate(R.layout.layout_line_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLineHorizontalBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what rejects a null root; the message
    // is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is typed as plain View, so no cast is made and any view type is accepted.
    return new LayoutLineHorizontalBinding(rootView);
  }
}
