/*
 * Gives typed access to the four child views of the activity_qm_bookstack layout. inflate builds
 * the view tree and passes its root to bind. bind looks up each child by ID and stores them, with
 * the root, in a holder whose fields are final and checked non-null. Callers that already have the
 * tree can call bind directly.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public final class ActivityQmBookstackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final HeadView head;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityQmBookstackBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTitleBar, @NonNull HeadView head, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flTitleBar = flTitleBar;
    this.head = head;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQmBookstackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQmBookstackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout parameters that suit that parent,
    // while attaching stays off. If it attached here, inflate would return the parent instead of
    // the layout root, and bind would look up views from the wrong view.
    View root = inflater.inflate(R.layout.activity_qm_bookstack, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQmBookstackBinding bind(@NonNull View rootView) {
    // Each lookup that comes back null jumps to the error below.
    int id;
    String missingName;
    // A break leaves missingName set to the view just tried, so only the first absent view in this
    // order is reported. For example, if both head and viewPager are missing, the message names
    // head.
    missingId: {
      id = R.id.flTitleBar;
      missingName = "flTitleBar";
      FrameLayout flTitleBar = rootView.findViewById(id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.head;
      missingName = "head";
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      missingName = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      missingName = "viewPager";
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout; any other root type fails here with
      // ClassCastException, not the missing-view error.
      return new ActivityQmBookstackBinding((RelativeLayout) rootView, flTitleBar, head, tabLayout,
          viewPager);
    }
    // The message uses the field name, not the resource name, so a missing tab_layout ID is
    // reported as tabLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
