/*
 * Binds the activity_decoration_works layout to typed fields for seven of its child views. inflate
 * creates the tree and forwards the root to bind; bind resolves the views by ID one at a time and
 * builds an instance through the private constructor only when none is missing. On the first
 * absent view it throws a NullPointerException carrying that view's name, and getRoot returns the
 * root LinearLayout.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.pellebex.R;

public final class ActivityDecorationWorksBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; unlike the seven child fields it is not public.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDecorationTitle;

  @NonNull
  public final TextView tvDecorationWorkCount;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityDecorationWorksBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackground, @NonNull ImageView ivShare, @NonNull TabLayout tabLayout,
      @NonNull TextView tvDecorationTitle, @NonNull TextView tvDecorationWorkCount,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivShare = ivShare;
    this.tabLayout = tabLayout;
    this.tvDecorationTitle = tvDecorationTitle;
    this.tvDecorationWorkCount = tvDecorationWorkCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecorationWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds getRoot() to the
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecorationWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout's root rather than the parent, so
    // bind sees the right view; attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_decoration_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Assumes rootView is a LinearLayout, since it is cast to one before construction; a different
   * root type throws ClassCastException.
   */
  @NonNull
  public static ActivityDecorationWorksBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so a missing view can be reported by name.
    int id;
    String missingView;
    missingId: {
      // Order matters only for the error: with both ivShare and viewPager absent, the search stops
      // at ivShare and only that name is reported.
      id = R.id.ivBack;
      missingView = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      missingView = "ivBackground";
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivShare;
      missingView = "ivShare";
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      missingView = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDecorationTitle;
      missingView = "tvDecorationTitle";
      TextView tvDecorationTitle = rootView.findViewById(id);
      if (tvDecorationTitle == null) {
        break missingId;
      }

      id = R.id.tvDecorationWorkCount;
      missingView = "tvDecorationWorkCount";
      TextView tvDecorationWorkCount = rootView.findViewById(id);
      if (tvDecorationWorkCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      missingView = "viewPager";
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDecorationWorksBinding((LinearLayout) rootView, ivBack, ivBackground,
          ivShare, tabLayout, tvDecorationTitle, tvDecorationWorkCount, viewPager);
    }
    // Only a break reaches this line, so missingView is always set to the view that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
