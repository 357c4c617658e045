/*
 * Gives typed access to the views of the activity_decorate_room layout, so screen code can use
 * fields instead of repeated lookups. Both inflate methods build the view tree from that layout
 * and pass its root to bind, which finds ten child views by ID in a fixed order. Only when every
 * one is found does bind call the private constructor, so an instance never holds a null view. The
 * first view not found ends the search and raises a NullPointerException that names it. getRoot
 * returns the root LinearLayout for setContentView or for adding to a parent.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.pellebex.R;

public final class ActivityDecorateRoomBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llDecorations;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAddGold;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all ten
   * lookups returned non-null views.
   */
  private ActivityDecorateRoomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
      @NonNull ImageView ivSave, @NonNull LinearLayout llDecorations, @NonNull TabLayout tabLayout,
      @NonNull TextView tvAddGold, @NonNull TextView tvGold, @NonNull TextView tvRecharge,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivSave = ivSave;
    this.llDecorations = llDecorations;
    this.tabLayout = tabLayout;
    this.tvAddGold = tvAddGold;
    this.tvGold = tvGold;
    this.tvRecharge = tvRecharge;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecorateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no parent layout params and the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecorateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root, which bind
    // needs; a given parent only supplies layout params, and attaching is done by the addView
    // below.
    View root = inflater.inflate(R.layout.activity_decorate_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout or the cast before the constructor throws ClassCastException;
   * findViewById searches rootView and everything below it.
   */
  @NonNull
  public static ActivityDecorateRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so a missing view can be reported by name.
    int id;
    String missingView;
    missingId: {
      id = R.id.flContainer;
      missingView = "flContainer";
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // For example, if flContainer is found but ivBack is not, the break here leaves missingView
      // as "ivBack", the message becomes "Missing required view with ID: ivBack", and the eight
      // later views are never searched.
      id = R.id.ivBack;
      missingView = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      missingView = "ivClear";
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSave;
      missingView = "ivSave";
      ImageView ivSave = rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.llDecorations;
      missingView = "llDecorations";
      LinearLayout llDecorations = rootView.findViewById(id);
      if (llDecorations == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      missingView = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAddGold;
      missingView = "tvAddGold";
      TextView tvAddGold = rootView.findViewById(id);
      if (tvAddGold == null) {
        break missingId;
      }

      id = R.id.tvGold;
      missingView = "tvGold";
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      missingView = "tvRecharge";
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.viewPager;
      missingView = "viewPager";
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDecorateRoomBinding((LinearLayout) rootView, flContainer, ivBack, ivClear,
          ivSave, llDecorations, tabLayout, tvAddGold, tvGold, tvRecharge, viewPager);
    }
    // Reachable only through a break, so missingView names the first view in lookup order that was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
