/*
 * Binds the activity_my_zhuan_ji layout, whose root is a RelativeLayout, and exposes five
 * children: the create TextView, head, a nested headLayout RelativeLayout, tabLayout and
 * viewPager. inflate creates the tree and passes it to bind. bind looks up the five in field order
 * and builds the binding only when each is found; the first absent one is named in a
 * NullPointerException. getRoot therefore returns a RelativeLayout rather than a LinearLayout.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public final class ActivityMyZhuanJiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView create;

  @NonNull
  public final HeadView head;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyZhuanJiBinding(@NonNull RelativeLayout rootView, @NonNull TextView create,
      @NonNull HeadView head, @NonNull RelativeLayout headLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.create = create;
    this.head = head;
    this.headLayout = headLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyZhuanJiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyZhuanJiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; attaching is done separately on the next
    // lines so root stays the layout's own RelativeLayout.
    View root = inflater.inflate(R.layout.activity_my_zhuan_ji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyZhuanJiBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it.
    String missingId;
    missingId: {
      missingId = "create";
      // Lookups follow field order, so with both create and head absent the exception names
      // "create".
      TextView create = (TextView) rootView.findViewById(R.id.create);
      if (create == null) {
        break missingId;
      }

      missingId = "head";
      HeadView head = (HeadView) rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }

      missingId = "headLayout";
      // headLayout is a second RelativeLayout found by ID inside the root; it is distinct from
      // rootView, which is not looked up but cast directly.
      RelativeLayout headLayout = (RelativeLayout) rootView.findViewById(R.id.head_layout);
      if (headLayout == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to RelativeLayout matches the declared root type; a layout whose root is a
      // different class throws ClassCastException here.
      return new ActivityMyZhuanJiBinding((RelativeLayout) rootView, create, head, headLayout,
          tabLayout, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
