/*
 * Wraps the my_head_layout view tree: fourteen typed child views under a RelativeLayout root,
 * covering login, face image, name, level, counts, VIP indicators and settings. The two inflate
 * overloads create the tree, and bind resolves every child by ID in a fixed order. bind stops at
 * the first missing one and throws a NullPointerException naming its field. Only when all fourteen
 * are found does it cast the root and pass them to the private constructor, whose parameter order
 * mirrors the field order.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class MyHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Button, so bind needs the view under click_to_login to be a Button or a subclass; another
   * type fails at the assignment cast.
   */
  @NonNull
  public final Button clickToLogin;

  @NonNull
  public final TextView daka;

  /**
   * Fresco's SimpleDraweeView, so image loading for the face goes through that library.
   */
  @NonNull
  public final SimpleDraweeView face;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView name;

  /**
   * A RelativeLayout inside the root; findViewById searches the whole subtree, so it may sit at
   * any depth below rootView.
   */
  @NonNull
  public final RelativeLayout rlFace;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvVipLevel;

  /**
   * Like rlFace, this is a nested RelativeLayout found anywhere below the root, not the root
   * itself.
   */
  @NonNull
  public final RelativeLayout userInfoLayout;

  @NonNull
  public final TextView zanCount;

  /**
   * Only bind calls this, passing views in parameter order. Several parameters share the TextView
   * type, so swapping two arguments would still compile but wire the wrong view to a field.
   */
  private MyHeadLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button clickToLogin,
      @NonNull TextView daka, @NonNull SimpleDraweeView face, @NonNull TextView fansCount,
      @NonNull TextView followCount, @NonNull ImageView ivVip, @NonNull TextView level,
      @NonNull TextView name, @NonNull RelativeLayout rlFace, @NonNull ImageView setting,
      @NonNull TextView tvOpenVip, @NonNull TextView tvVipLevel,
      @NonNull RelativeLayout userInfoLayout, @NonNull TextView zanCount) {
    this.rootView = rootView;
    this.clickToLogin = clickToLogin;
    this.daka = daka;
    this.face = face;
    this.fansCount = fansCount;
    this.followCount = followCount;
    this.ivVip = ivVip;
    this.level = level;
    this.name = name;
    this.rlFace = rlFace;
    this.setting = setting;
    this.tvOpenVip = tvOpenVip;
    this.tvVipLevel = tvVipLevel;
    this.userInfoLayout = userInfoLayout;
    this.zanCount = zanCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can use its layout parameters, but attaching waits for the
    // explicit addView below; a null parent with attachToParent true would throw there.
    View root = inflater.inflate(R.layout.my_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHeadLayoutBinding bind(@NonNull View rootView) {
    // The first missing view's field name is recorded and the block is left.
    String missingId;
    missingId: {
      // Lookups run in declaration order and the first null wins: if both fans_count and zan_count
      // are absent, the message names fansCount because it is checked earlier.
      Button clickToLogin = rootView.findViewById(R.id.click_to_login);
      if (clickToLogin == null) {
        missingId = "clickToLogin";
        break missingId;
      }
      TextView daka = rootView.findViewById(R.id.daka);
      if (daka == null) {
        missingId = "daka";
        break missingId;
      }
      SimpleDraweeView face = rootView.findViewById(R.id.face);
      if (face == null) {
        missingId = "face";
        break missingId;
      }
      TextView fansCount = rootView.findViewById(R.id.fans_count);
      if (fansCount == null) {
        missingId = "fansCount";
        break missingId;
      }
      TextView followCount = rootView.findViewById(R.id.follow_count);
      if (followCount == null) {
        missingId = "followCount";
        break missingId;
      }
      ImageView ivVip = rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        missingId = "ivVip";
        break missingId;
      }
      TextView level = rootView.findViewById(R.id.level);
      if (level == null) {
        missingId = "level";
        break missingId;
      }
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        missingId = "name";
        break missingId;
      }
      RelativeLayout rlFace = rootView.findViewById(R.id.rl_face);
      if (rlFace == null) {
        missingId = "rlFace";
        break missingId;
      }
      ImageView setting = rootView.findViewById(R.id.setting);
      if (setting == null) {
        missingId = "setting";
        break missingId;
      }
      TextView tvOpenVip = rootView.findViewById(R.id.tv_open_vip);
      if (tvOpenVip == null) {
        missingId = "tvOpenVip";
        break missingId;
      }
      TextView tvVipLevel = rootView.findViewById(R.id.tv_vip_level);
      if (tvVipLevel == null) {
        missingId = "tvVipLevel";
        break missingId;
      }
      RelativeLayout userInfoLayout = rootView.findViewById(R.id.user_info_layout);
      if (userInfoLayout == null) {
        missingId = "userInfoLayout";
        break missingId;
      }
      TextView zanCount = rootView.findViewById(R.id.zan_count);
      if (zanCount == null) {
        missingId = "zanCount";
        break missingId;
      }
      // The cast to RelativeLayout happens only after every lookup succeeds, so a tree missing a
      // child reports that child, even if its root type is also wrong.
      return new MyHeadLayoutBinding((RelativeLayout) rootView, clickToLogin, daka, face, fansCount,
          followCount, ivVip, level, name, rlFace, setting, tvOpenVip, tvVipLevel, userInfoLayout,
          zanCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
