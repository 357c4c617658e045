/*
 * Binds the three views of the activity_shujia_rank layout, a HeadView, a TabLayout and a
 * ViewPager, to final fields under a LinearLayout root. inflate creates the tree and calls bind,
 * which checks each id in order and throws on the first one missing.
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
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public final class ActivityShujiaRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView head;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance is built by bind with all three views already found.
   */
  private ActivityShujiaRankBinding(@NonNull LinearLayout rootView, @NonNull HeadView head,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.head = head;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShujiaRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShujiaRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned, then adds it to parent by hand;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shujia_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShujiaRankBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Lookups run head, then tabLayout, then viewPager; the first null breaks out and its name is
    // reported, so with head and viewPager both absent the message names head.
    missingId: {
      id = R.id.head;
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        missingName = "head";
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        missingName = "tabLayout";
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        missingName = "viewPager";
        break missingId;
      }

      return new ActivityShujiaRankBinding((LinearLayout) rootView, head, tabLayout, viewPager);
    }
    // Only reached through a break, which always sets missingName first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
