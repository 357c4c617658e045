/*
 * Binds the home_tiezi_layout tree, a LinearLayout root holding an included navigation layout and
 * a ViewPager. Rather than exposing the included layout as a raw view, bind wraps it in its own
 * TieziNavigationLayoutBinding, so callers reach its children through a nested binding field.
 * Inflation routes through bind, which checks the included layout first and the ViewPager second.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pellebex.pellebex.R;

public final class HomeTieziLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TieziNavigationLayoutBinding tieziNavigationLayout;

  @NonNull
  public final ViewPager viewpager;

  private HomeTieziLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TieziNavigationLayoutBinding tieziNavigationLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tieziNavigationLayout = tieziNavigationLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTieziLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTieziLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.home_tiezi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTieziLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    int id;
    String name;
    missingId: {
      id = R.id.tiezi_navigation_layout;
      name = "tieziNavigationLayout";
      // Looked up as a plain View because it is the root of the included layout; the nested bind
      // call below resolves its children.
      View tieziNavigationLayout = rootView.findViewById(id);
      if (tieziNavigationLayout == null) {
        break missingId;
      }
      // Runs before the viewpager lookup, so any failure inside the nested bind surfaces first and
      // the viewpager check is never reached.
      TieziNavigationLayoutBinding binding_tieziNavigationLayout = TieziNavigationLayoutBinding.bind(tieziNavigationLayout);

      id = R.id.viewpager;
      name = "viewpager";
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The nested binding, not the raw included view, is stored, so callers reach the navigation
      // views only through tieziNavigationLayout.
      return new HomeTieziLayoutBinding((LinearLayout) rootView, binding_tieziNavigationLayout,
          viewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
