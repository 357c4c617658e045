/*
 * Binds one TextView, tip, inside a NestedScrollView root. The inflate overloads create the tree
 * from R.layout.layout_refresh_empty and hand its root to bind, which either returns the holder or
 * throws a NullPointerException naming tip when R.id.tip is not found.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class LayoutRefreshEmptyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tip;

  private LayoutRefreshEmptyBinding(@NonNull NestedScrollView rootView, @NonNull TextView tip) {
    this.rootView = rootView;
    this.tip = tip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is unattached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, not the parent; a true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_refresh_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshEmptyBinding bind(@NonNull View rootView) {
    // Reports the required view by name if it is missing.
    int id;
    missingId: {
      // The resource ID is used only for the lookup; the message below uses the field name.
      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      // A missing tip breaks out of the block, skipping the return and reaching the throw.
      if (tip == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast throws ClassCastException.
      return new LayoutRefreshEmptyBinding((NestedScrollView) rootView, tip);
    }
    String missingId = "tip";
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
