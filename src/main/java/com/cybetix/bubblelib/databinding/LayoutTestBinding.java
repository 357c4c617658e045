/*
 * Wraps the layout_test layout, which binds no child views, so the binding holds only the root.
 * Any view can be bound, since bind neither looks up ids nor casts the root.
 */
package com.cybetix.bubblelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.bubblelib.R;

public final class LayoutTestBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutTestBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so only layout params come from the parent. addView below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestBinding bind(@NonNull View rootView) {
    // Explicit null check: with no child lookups, nothing else would touch rootView before it is
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutTestBinding(rootView);
  }
}
