/*
 * Binds the activity_new_signin layout: a LinearLayout root holding a SimpleDraweeView, a
 * PageListLayout, two RecyclerViews, an AppCompatSeekBar and five TextViews, ten children in all.
 * inflate produces the view tree, and bind does all the checking. bind finds each child by ID in
 * field order and calls the private constructor once all ten are non-null. A layout missing any of
 * them makes bind throw NullPointerException naming the first absent field, so no partly filled
 * binding escapes.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public final class ActivityNewSigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView face;

  @NonNull
  public final PageListLayout pageListLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewInfo;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final TextView tvLevel2;

  @NonNull
  public final TextView tvLevel3;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvVipHint;

  /**
   * Private; arguments arrive in the same order bind looked them up, and each has already been
   * null-checked there.
   */
  private ActivityNewSigninBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView face, @NonNull PageListLayout pageListLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewInfo,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView tvLevel1, @NonNull TextView tvLevel2,
      @NonNull TextView tvLevel3, @NonNull TextView tvMessage, @NonNull TextView tvVipHint) {
    this.rootView = rootView;
    this.face = face;
    this.pageListLayout = pageListLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewInfo = recyclerViewInfo;
    this.seekBar = seekBar;
    this.tvLevel1 = tvLevel1;
    this.tvLevel2 = tvLevel2;
    this.tvLevel3 = tvLevel3;
    this.tvMessage = tvMessage;
    this.tvVipHint = tvVipHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than parent, which is what bind and its root cast expect.
    View root = inflater.inflate(R.layout.activity_new_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSigninBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it.
    String missingId;
    // break missingId leaves this block at the first failure; because missingId is reassigned
    // before each lookup, it names the exact field that failed, for example "tvMessage" when
    // R.id.tv_message is absent but all earlier views exist.
    missingId: {
      missingId = "face";
      SimpleDraweeView face = (SimpleDraweeView) rootView.findViewById(R.id.face);
      if (face == null) {
        break missingId;
      }

      missingId = "pageListLayout";
      PageListLayout pageListLayout = (PageListLayout) rootView.findViewById(R.id.page_list_layout);
      if (pageListLayout == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "recyclerViewInfo";
      RecyclerView recyclerViewInfo = (RecyclerView) rootView.findViewById(R.id.recycler_view_info);
      if (recyclerViewInfo == null) {
        break missingId;
      }

      missingId = "seekBar";
      // Here the resource ID is seekBar in camel case, so field and ID match, whereas IDs such as
      // tv_vip_hint map to camel-case field names in the message.
      AppCompatSeekBar seekBar = (AppCompatSeekBar) rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      missingId = "tvLevel1";
      TextView tvLevel1 = (TextView) rootView.findViewById(R.id.tv_level1);
      if (tvLevel1 == null) {
        break missingId;
      }

      missingId = "tvLevel2";
      TextView tvLevel2 = (TextView) rootView.findViewById(R.id.tv_level2);
      if (tvLevel2 == null) {
        break missingId;
      }

      missingId = "tvLevel3";
      TextView tvLevel3 = (TextView) rootView.findViewById(R.id.tv_level3);
      if (tvLevel3 == null) {
        break missingId;
      }

      missingId = "tvMessage";
      TextView tvMessage = (TextView) rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      missingId = "tvVipHint";
      TextView tvVipHint = (TextView) rootView.findViewById(R.id.tv_vip_hint);
      if (tvVipHint == null) {
        break missingId;
      }

      // Eleven arguments: the root cast to LinearLayout (ClassCastException if it is not one),
      // followed by the ten views in field order.
      return new ActivityNewSigninBinding((LinearLayout) rootView, face, pageListLayout,
          recyclerView, recyclerViewInfo, seekBar, tvLevel1, tvLevel2, tvLevel3, tvMessage,
          tvVipHint);
    }
    // Reached only through break; the message is the fixed prefix joined with the field name, e.g.
    // "Missing required view with ID: face" when the first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
