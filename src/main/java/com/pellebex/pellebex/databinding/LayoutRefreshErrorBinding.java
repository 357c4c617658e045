/*
 * Binds one TextView, tip, inside a NestedScrollView root. The inflate overloads build the tree
 * from R.layout.layout_refresh_error and pass its root to bind, which returns the holder or throws
 * a NullPointerException naming tip if R.id.tip is absent.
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

public final class LayoutRefreshErrorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tip;

  private LayoutRefreshErrorBinding(@NonNull NestedScrollView rootView, @NonNull TextView tip) {
    this.rootView = rootView;
    this.tip = tip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than the parent; attaching is done by
    // hand, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_refresh_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshErrorBinding bind(@NonNull View rootView) {
    // Reports the required view by name if it is missing.
    int id;
    missingId: {
      // This ID only drives the lookup; the reported name is the fixed string "tip".
      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      // When the lookup returns null, the break skips the return and control reaches the throw.
      if (tip == null) {
        break missingId;
      }

      // A root other than NestedScrollView makes this cast throw.
      return new LayoutRefreshErrorBinding((NestedScrollView) rootView, tip);
    }
    String missingId = "tip";
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
