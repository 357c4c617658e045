/*
 * Binds the home_tiezi_layout2 tree, a LinearLayout root holding a Material TabLayout and a
 * ViewPager, to typed fields. inflate builds the tree and passes it to bind. bind looks up
 * tab_layout and then viewpager, and constructs the binding only if both exist.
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

import com.google.android.material.tabs.TabLayout;
import com.pellebex.pellebex.R;

public final class HomeTieziLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  private HomeTieziLayout2Binding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTieziLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTieziLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_tiezi_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTieziLayout2Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    int id;
    String name;
    missingId: {
      id = R.id.tab_layout;
      name = "tabLayout";
      // TabLayout comes from the Material Components library; the view under tab_layout must be
      // that class for the assignment to succeed.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      name = "viewpager";
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new HomeTieziLayout2Binding((LinearLayout) rootView, tabLayout, viewpager);
    }
    // Example: with tab_layout present but viewpager absent, the message ends in "viewpager".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
