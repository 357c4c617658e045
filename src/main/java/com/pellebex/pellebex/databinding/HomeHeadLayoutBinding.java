/*
 * Binds the home_head_layout tree, whose root is a ConstraintLayout, to 25 typed child views. They
 * include text labels, images, frames, relative and linear containers, two buttons, a Fresco
 * SimpleDraweeView and a FlexboxLayout. Both inflate overloads inflate the resource and pass the
 * root to bind. bind resolves the ids in declaration order, stops at the first absent one, and
 * calls the private constructor only when all 25 are found. The fields are public and final, so
 * screens read the views directly, and the views a binding refers to never change after
 * construction.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.pellebex.pellebex.R;

public final class HomeHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView corn;

  /**
   * Typed as Fresco's SimpleDraweeView, so the view under R.id.face must be that class or a
   * subclass; otherwise bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView face;

  @NonNull
  public final FrameLayout flExchange;

  @NonNull
  public final FrameLayout flSign;

  @NonNull
  public final FrameLayout flTopic;

  /**
   * From the Google flexbox library; the same type rule as for face applies to the view under this
   * id.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivHomeBackground;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView jifen;

  @NonNull
  public final TextView level;

  @NonNull
  public final LinearLayout llHomeTop;

  @NonNull
  public final Button login;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlFace;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView shoucang;

  @NonNull
  public final TextView signCount;

  @NonNull
  public final Button signup;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvShareGetMoney;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final LinearLayout userInfoLayout;

  /**
   * Typed as plain View, so any widget class under this id satisfies the binding.
   */
  @NonNull
  public final View viewBackgroundMask;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The argument order must match the call in bind, because many parameters share a type and a
   * swapped pair would still compile.
   */
  private HomeHeadLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView corn,
      @NonNull SimpleDraweeView face, @NonNull FrameLayout flExchange,
      @NonNull FrameLayout flSign, @NonNull FrameLayout flTopic,
      @NonNull FlexboxLayout flexboxLayout, @NonNull ImageView ivBackground,
      @NonNull ImageView ivHomeBackground, @NonNull ImageView ivVip, @NonNull TextView jifen,
      @NonNull TextView level, @NonNull LinearLayout llHomeTop, @NonNull Button login,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlFace,
      @NonNull RelativeLayout rlHead, @NonNull TextView shoucang, @NonNull TextView signCount,
      @NonNull Button signup, @NonNull TextView tvClassify, @NonNull TextView tvSearch,
      @NonNull TextView tvShareGetMoney, @NonNull TextView tvVipLevel,
      @NonNull LinearLayout userInfoLayout, @NonNull View viewBackgroundMask) {
    this.rootView = rootView;
    this.corn = corn;
    this.face = face;
    this.flExchange = flExchange;
    this.flSign = flSign;
    this.flTopic = flTopic;
    this.flexboxLayout = flexboxLayout;
    this.ivBackground = ivBackground;
    this.ivHomeBackground = ivHomeBackground;
    this.ivVip = ivVip;
    this.jifen = jifen;
    this.level = level;
    this.llHomeTop = llHomeTop;
    this.login = login;
    this.rlContent = rlContent;
    this.rlFace = rlFace;
    this.rlHead = rlHead;
    this.shoucang = shoucang;
    this.signCount = signCount;
    this.signup = signup;
    this.tvClassify = tvClassify;
    this.tvSearch = tvSearch;
    this.tvShareGetMoney = tvShareGetMoney;
    this.tvVipLevel = tvVipLevel;
    this.userInfoLayout = userInfoLayout;
    this.viewBackgroundMask = viewBackgroundMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so a given parent only contributes layout params; attaching happens next
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs 25 separate findViewById searches, each covering rootView and all its descendants. It
   * returns either a fully populated binding or an exception, never a partial one.
   */
  @NonNull
  public static HomeHeadLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    int id;
    String name;
    missingId: {
      // Ids are checked in field declaration order, which decides which name is reported when
      // several views are absent.
      id = R.id.corn;
      name = "corn";
      TextView corn = rootView.findViewById(id);
      if (corn == null) {
        break missingId;
      }

      id = R.id.face;
      name = "face";
      SimpleDraweeView face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      id = R.id.flExchange;
      name = "flExchange";
      FrameLayout flExchange = rootView.findViewById(id);
      if (flExchange == null) {
        break missingId;
      }

      id = R.id.flSign;
      name = "flSign";
      FrameLayout flSign = rootView.findViewById(id);
      if (flSign == null) {
        break missingId;
      }

      id = R.id.flTopic;
      name = "flTopic";
      FrameLayout flTopic = rootView.findViewById(id);
      if (flTopic == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      name = "flexboxLayout";
      FlexboxLayout flexboxLayout = rootView.findViewById(id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      name = "ivBackground";
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      // Resource ids mix camelCase (ivBackground) and snake_case (iv_home_background), but every
      // field and every reported name is camelCase. The message can therefore differ from the id
      // as written in the layout.
      id = R.id.iv_home_background;
      name = "ivHomeBackground";
      ImageView ivHomeBackground = rootView.findViewById(id);
      if (ivHomeBackground == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      name = "ivVip";
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.jifen;
      name = "jifen";
      TextView jifen = rootView.findViewById(id);
      if (jifen == null) {
        break missingId;
      }

      id = R.id.level;
      name = "level";
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.ll_home_top;
      name = "llHomeTop";
      LinearLayout llHomeTop = rootView.findViewById(id);
      if (llHomeTop == null) {
        break missingId;
      }

      // The search is limited to this root's tree, so a view with the same id name in another
      // layout cannot be picked up here.
      id = R.id.login;
      name = "login";
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.rlContent;
      name = "rlContent";
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlFace;
      name = "rlFace";
      RelativeLayout rlFace = rootView.findViewById(id);
      if (rlFace == null) {
        break missingId;
      }

      id = R.id.rlHead;
      name = "rlHead";
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.shoucang;
      name = "shoucang";
      TextView shoucang = rootView.findViewById(id);
      if (shoucang == null) {
        break missingId;
      }

      id = R.id.sign_count;
      name = "signCount";
      TextView signCount = rootView.findViewById(id);
      if (signCount == null) {
        break missingId;
      }

      id = R.id.signup;
      name = "signup";
      Button signup = rootView.findViewById(id);
      if (signup == null) {
        break missingId;
      }

      id = R.id.tv_classify;
      name = "tvClassify";
      TextView tvClassify = rootView.findViewById(id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      name = "tvSearch";
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_share_get_money;
      name = "tvShareGetMoney";
      TextView tvShareGetMoney = rootView.findViewById(id);
      if (tvShareGetMoney == null) {
        break missingId;
      }

      id = R.id.tv_vip_level;
      name = "tvVipLevel";
      TextView tvVipLevel = rootView.findViewById(id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      name = "userInfoLayout";
      LinearLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.viewBackgroundMask;
      name = "viewBackgroundMask";
      View viewBackgroundMask = rootView.findViewById(id);
      if (viewBackgroundMask == null) {
        break missingId;
      }

      // All 25 views are non-null at this point; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new HomeHeadLayoutBinding((ConstraintLayout) rootView, corn, face, flExchange, flSign,
          flTopic, flexboxLayout, ivBackground, ivHomeBackground, ivVip, jifen, level, llHomeTop,
          login, rlContent, rlFace, rlHead, shoucang, signCount, signup, tvClassify, tvSearch,
          tvShareGetMoney, tvVipLevel, userInfoLayout, viewBackgroundMask);
    }
    // Example: if corn, face and flExchange are found but no view has R.id.flSign, name is
    // "flSign" and the remaining 21 lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
