/*
 * Binds a bookcase layout whose LinearLayout root holds one PageListLayout. inflate builds the
 * tree and passes it to bind, which checks the single child and throws immediately if it is
 * absent, so no labeled block is needed.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public final class ActivityBookcaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageListLayout listLayout;

  private ActivityBookcaseBinding(@NonNull LinearLayout rootView,
      @NonNull PageListLayout listLayout) {
    this.rootView = rootView;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so inflate returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_bookcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookcaseBinding bind(@NonNull View rootView) {
    PageListLayout listLayout = (PageListLayout) rootView.findViewById(R.id.list_layout);
    if (listLayout == null) {
      // The message uses the field name listLayout rather than the id list_layout.
      throw new NullPointerException("Missing required view with ID: ".concat("listLayout"));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ActivityBookcaseBinding((LinearLayout) rootView, listLayout);
  }
}
