/*
 * Binds the fragment_friend layout, whose root is a PageListLayout, holding the root and the
 * PageListLayout found by id page_list_layout. inflate builds the tree and hands it to bind, which
 * checks that one view and wraps it.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public final class FragmentFriendBinding implements ViewBinding {
  @NonNull
  private final PageListLayout rootView;

  @NonNull
  public final PageListLayout pageListLayout;

  private FragmentFriendBinding(@NonNull PageListLayout rootView,
      @NonNull PageListLayout pageListLayout) {
    this.rootView = rootView;
    this.pageListLayout = pageListLayout;
  }

  @Override
  @NonNull
  public PageListLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendBinding bind(@NonNull View rootView) {
    // findViewById also matches the view it is called on, so this field can be the root object
    // itself when the root carries that id.
    PageListLayout pageListLayout = (PageListLayout) rootView.findViewById(R.id.page_list_layout);
    if (pageListLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("pageListLayout"));
    }

    // The cast also requires the root itself to be a PageListLayout, or a ClassCastException is
    // thrown.
    return new FragmentFriendBinding((PageListLayout) rootView, pageListLayout);
  }
}
