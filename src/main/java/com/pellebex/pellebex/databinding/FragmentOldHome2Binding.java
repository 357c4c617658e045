/*
 * Binds the fragment_old_home2 layout, keeping typed references to its CoordinatorLayout root and
 * eleven child views: a DependencyConstraintLayout, eight ImageViews, a TabLayout and a
 * ViewPager2. Both inflate overloads inflate the layout and pass the root to bind. bind looks the
 * views up one at a time and constructs the binding once all are present. A missing view stops the
 * sequence and throws a NullPointerException carrying that view's field name.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.behavior.dependencyview.DependencyConstraintLayout;

public final class FragmentOldHome2Binding implements ViewBinding {
  /**
   * The view hierarchy root corresponding to this ViewBinding
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DependencyConstraintLayout clHead;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBookcase;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final ImageView ivRecharge;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reachable only from bind, so every reference stored here has already been checked for null.
   */
  private FragmentOldHome2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull DependencyConstraintLayout clHead, @NonNull ImageView ivBackground,
      @NonNull ImageView ivBookcase, @NonNull ImageView ivDecoration,
      @NonNull ImageView ivRecharge, @NonNull ImageView ivRecommend, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSign, @NonNull ImageView ivTask, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.ivBackground = ivBackground;
    this.ivBookcase = ivBookcase;
    this.ivDecoration = ivDecoration;
    this.ivRecharge = ivRecharge;
    this.ivRecommend = ivRecommend;
    this.ivSearch = ivSearch;
    this.ivSign = ivSign;
    this.ivTask = ivTask;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOldHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOldHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the returned view is the layout root that bind expects.
    // Attaching, when requested, is done by addView, which throws NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_old_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOldHome2Binding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingView: {
      missingId = "clHead";
      // The view at this ID must be a DependencyConstraintLayout or a subclass, or the assignment
      // throws ClassCastException.
      DependencyConstraintLayout clHead = rootView.findViewById(R.id.clHead);
      if (clHead == null) {
        break missingView;
      }

      missingId = "ivBackground";
      ImageView ivBackground = rootView.findViewById(R.id.ivBackground);
      if (ivBackground == null) {
        break missingView;
      }

      missingId = "ivBookcase";
      ImageView ivBookcase = rootView.findViewById(R.id.ivBookcase);
      if (ivBookcase == null) {
        break missingView;
      }

      missingId = "ivDecoration";
      ImageView ivDecoration = rootView.findViewById(R.id.ivDecoration);
      if (ivDecoration == null) {
        break missingView;
      }

      missingId = "ivRecharge";
      ImageView ivRecharge = rootView.findViewById(R.id.ivRecharge);
      if (ivRecharge == null) {
        break missingView;
      }

      missingId = "ivRecommend";
      ImageView ivRecommend = rootView.findViewById(R.id.ivRecommend);
      if (ivRecommend == null) {
        break missingView;
      }

      missingId = "ivSearch";
      ImageView ivSearch = rootView.findViewById(R.id.ivSearch);
      if (ivSearch == null) {
        break missingView;
      }

      missingId = "ivSign";
      ImageView ivSign = rootView.findViewById(R.id.ivSign);
      if (ivSign == null) {
        break missingView;
      }

      missingId = "ivTask";
      ImageView ivTask = rootView.findViewById(R.id.ivTask);
      if (ivTask == null) {
        break missingView;
      }

      missingId = "tabLayout";
      // If tabLayout is absent, the lookups from clHead through ivTask have already succeeded,
      // missingId becomes "tabLayout", the break skips the viewPager lookup, and the message ends
      // in "tabLayout".
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingView;
      }

      missingId = "viewPager";
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingView;
      }

      // Reached only when all eleven lookups returned non-null; the cast throws ClassCastException
      // if the root is not a CoordinatorLayout.
      return new FragmentOldHome2Binding((CoordinatorLayout) rootView, clHead, ivBackground,
          ivBookcase, ivDecoration, ivRecharge, ivRecommend, ivSearch, ivSign, ivTask, tabLayout,
          viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
