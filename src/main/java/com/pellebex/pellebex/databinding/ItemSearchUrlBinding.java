/*
 * Binds the item_search_url layout under a RelativeLayout root: a follow button, a
 * SimpleDraweeView icon, the ivVip image and llVip container, a nested rlHead RelativeLayout, the
 * radio image view and five text views. Both inflate overloads create the tree and defer to bind,
 * which resolves eleven ids in a fixed order and builds the holder only when every one is found. A
 * missing view aborts the remaining lookups, so later ids are never searched.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class ItemSearchUrlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView radio;

  /**
   * A second RelativeLayout nested inside the root, distinct from the rootView returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextView tvVip;

  private ItemSearchUrlBinding(@NonNull RelativeLayout rootView, @NonNull Button followBtn,
      @NonNull SimpleDraweeView icon, @NonNull ImageView ivVip, @NonNull LinearLayout llVip,
      @NonNull TextView name, @NonNull ImageView radio, @NonNull RelativeLayout rlHead,
      @NonNull TextView time, @NonNull TextView tvTitle, @NonNull TextView tvUrl,
      @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.icon = icon;
    this.ivVip = ivVip;
    this.llVip = llVip;
    this.name = name;
    this.radio = radio;
    this.rlHead = rlHead;
    this.time = time;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; adding the view afterwards, only when asked, keeps a
    // single path into bind.
    View root = inflater.inflate(R.layout.item_search_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUrlBinding bind(@NonNull View rootView) {
    // The first missing required view is reported by its binding field name.
    int id;
    String missingId;
    missingId: {
      // Each id is searched in the whole subtree of rootView, including rootView itself, so a
      // child nested under rlHead or llVip is still found.
      id = R.id.follow_btn;
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        missingId = "followBtn";
        break missingId;
      }

      id = R.id.icon;
      // icon is taken as a SimpleDraweeView, the Fresco image view; a view with this id of another
      // class fails the cast at assignment.
      SimpleDraweeView icon = rootView.findViewById(id);
      if (icon == null) {
        missingId = "icon";
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        missingId = "ivVip";
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = rootView.findViewById(id);
      if (llVip == null) {
        missingId = "llVip";
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        missingId = "name";
        break missingId;
      }

      id = R.id.radio;
      ImageView radio = rootView.findViewById(id);
      if (radio == null) {
        missingId = "radio";
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        missingId = "rlHead";
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        missingId = "time";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        missingId = "tvUrl";
        break missingId;
      }

      // Example: with tv_url present and tv_vip missing, ten views are found, this check sets
      // missingId to tvVip and the constructor call is skipped.
      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        missingId = "tvVip";
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root must be a RelativeLayout for the
      // cast.
      return new ItemSearchUrlBinding((RelativeLayout) rootView, followBtn, icon, ivVip, llVip,
          name, radio, rlHead, time, tvTitle, tvUrl, tvVip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
