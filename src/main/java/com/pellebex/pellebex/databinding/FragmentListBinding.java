/*
 * Binds the fragment_list layout, whose root is a RefreshRecyclerView; the one looked-up field is
 * also a RefreshRecyclerView, found by id recyclerView. inflate delegates to bind, which checks
 * that id and wraps the root and the view in a holder.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.recycleview.RefreshRecyclerView;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final RefreshRecyclerView rootView;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  private FragmentListBinding(@NonNull RefreshRecyclerView rootView,
      @NonNull RefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RefreshRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through the addView branch, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // findViewById includes the root itself in its search, so if the root has id recyclerView,
    // this field and getRoot return the same object.
    RefreshRecyclerView recyclerView = (RefreshRecyclerView) rootView.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("recyclerView"));
    }

    return new FragmentListBinding((RefreshRecyclerView) rootView, recyclerView);
  }
}
