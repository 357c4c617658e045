/*
 * Wraps the page_list_layout view tree, whose root is itself a PageListLayout. The inflate
 * overloads create the tree and pass it to bind, which looks up the view under the page_list ID
 * and throws a NullPointerException naming pageList if none exists. The binding then exposes that
 * view alongside the root.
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

public final class PageListLayoutBinding implements ViewBinding {
  @NonNull
  private final PageListLayout rootView;

  @NonNull
  public final PageListLayout pageList;

  private PageListLayoutBinding(@NonNull PageListLayout rootView,
      @NonNull PageListLayout pageList) {
    this.rootView = rootView;
    this.pageList = pageList;
  }

  @Override
  @NonNull
  public PageListLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; attachToParent only triggers the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.page_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageListLayoutBinding bind(@NonNull View rootView) {
    // View.findViewById returns the view itself when its own ID matches, so if the root carries
    // page_list, pageList and rootView refer to the same object.
    PageListLayout pageList = rootView.findViewById(R.id.page_list);
    if (pageList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("pageList"));
    }

    // The root is cast to PageListLayout only after the lookup succeeds, so a root of another type
    // throws ClassCastException here.
    return new PageListLayoutBinding((PageListLayout) rootView, pageList);
  }
}
