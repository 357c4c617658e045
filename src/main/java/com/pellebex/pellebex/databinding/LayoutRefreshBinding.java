/*
 * Binds a single RecyclerView inside a FrameLayout root. The inflate overloads build the tree from
 * R.layout.layout_refresh and pass its root to bind, which returns a holder or throws a
 * NullPointerException naming recyclerView when that view is absent.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class LayoutRefreshBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutRefreshBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned unattached; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; with attachToParent true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshBinding bind(@NonNull View rootView) {
    // Reports the required view by name if it is missing.
    int id;
    // With one lookup, a missing view breaks straight past the return to the throw below.
    missingId: {
      // id only feeds the lookup; the error message uses the fixed field name, not this value.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws.
      return new LayoutRefreshBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = "recyclerView";
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
