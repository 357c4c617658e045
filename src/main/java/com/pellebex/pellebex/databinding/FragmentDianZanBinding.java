/*
 * Binds the fragment_dian_zan layout, whose root is a PageListLayout, and exposes a PageListLayout
 * found under id page_list_layout. inflate creates the tree and bind performs the checked lookup.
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

public final class FragmentDianZanBinding implements ViewBinding {
  @NonNull
  private final PageListLayout rootView;

  @NonNull
  public final PageListLayout pageListLayout;

  private FragmentDianZanBinding(@NonNull PageListLayout rootView,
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
  public static FragmentDianZanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDianZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dian_zan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDianZanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.page_list_layout;
      missingName = "pageListLayout";
      // View.findViewById also checks the view it is called on, so if the root itself carries id
      // page_list_layout, pageListLayout and rootView are the same object.
      PageListLayout pageListLayout = rootView.findViewById(id);
      if (pageListLayout == null) {
        break missingId;
      }

      return new FragmentDianZanBinding((PageListLayout) rootView, pageListLayout);
    }
    // Reached only when that single lookup returned null, so the message always names
    // pageListLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
