/*
 * Holds the TabLayout and ViewPager found under the LinearLayout root of activity_my_dong_tai.
 * Construction runs through bind, either directly or via inflate. bind refuses to build a binding
 * unless both views are found, so callers can use the fields without null checks.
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

public final class ActivityMyDongTaiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyDongTaiBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDongTaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDongTaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // attaching it; attaching is left to attachToParent.
    View root = inflater.inflate(R.layout.activity_my_dong_tai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDongTaiBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block used as a jump target: a failed lookup breaks out with missingId still naming
    // that field, and the throw below turns the name into the message.
    missingId: {
      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMyDongTaiBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // Only one absent view is reported per call; if both are missing, the message names tabLayout,
    // since it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
