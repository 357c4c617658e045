/*
 * Binds the activity_welcome layout to final fields, including a nested
 * ActivitySelectBiaoqianBinding built from the view with id ll_tag. bind searches eight ids in a
 * fixed order and throws a NullPointerException naming the first missing field. Otherwise it casts
 * the root to RelativeLayout and stores everything. inflate inflates the layout and delegates to
 * bind.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pellebex.pellebex.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final FrameLayout kaiping;

  /**
   * Holds the ActivitySelectBiaoqianBinding that bind created from the view with id ll_tag, not
   * that view itself.
   */
  @NonNull
  public final ActivitySelectBiaoqianBinding llTag;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final RadioGroup rgIndicator;

  @NonNull
  public final RelativeLayout rlhome;

  @NonNull
  public final TextView skip;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBackground,
      @NonNull FrameLayout kaiping, @NonNull ActivitySelectBiaoqianBinding llTag,
      @NonNull LinearLayout logoLayout, @NonNull RadioGroup rgIndicator,
      @NonNull RelativeLayout rlhome, @NonNull TextView skip, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.kaiping = kaiping;
    this.llTag = llTag;
    this.logoLayout = logoLayout;
    this.rgIndicator = rgIndicator;
    this.rlhome = rlhome;
    this.skip = skip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take its LayoutParams from parent without
    // being added. The addView below does the adding and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_background;
      missingId = "ivBackground";
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.kaiping;
      missingId = "kaiping";
      FrameLayout kaiping = rootView.findViewById(id);
      if (kaiping == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      missingId = "llTag";
      // Fetched as a plain View, since only the nested bind call below uses it.
      View llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }
      // The nested bind runs as soon as ll_tag is found, before logoLayout and the later ids are
      // searched. Any failure it raises therefore comes out ahead of a missing-view error for
      // those later ids.
      ActivitySelectBiaoqianBinding binding_llTag = ActivitySelectBiaoqianBinding.bind(llTag);

      id = R.id.logoLayout;
      missingId = "logoLayout";
      LinearLayout logoLayout = rootView.findViewById(id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.rgIndicator;
      missingId = "rgIndicator";
      RadioGroup rgIndicator = rootView.findViewById(id);
      if (rgIndicator == null) {
        break missingId;
      }

      id = R.id.rlhome;
      missingId = "rlhome";
      RelativeLayout rlhome = rootView.findViewById(id);
      if (rlhome == null) {
        break missingId;
      }

      id = R.id.skip;
      missingId = "skip";
      TextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((RelativeLayout) rootView, ivBackground, kaiping,
          binding_llTag, logoLayout, rgIndicator, rlhome, skip, viewPager);
    }
    // Example: if iv_background, kaiping and ll_tag are found but logoLayout is not, missingId was
    // last set to "logoLayout" and the message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
