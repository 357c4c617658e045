/*
 * Binds the share_to_firend_dialog_layout layout to typed view references. Both inflate overloads
 * turn the layout resource into a view tree and pass it to bind. bind looks up thirteen child
 * views by resource ID and hands them, with the LinearLayout root, to the private constructor. An
 * instance therefore always holds a non-null view in every field, and a layout missing any of them
 * fails with a NullPointerException rather than producing a partial object. Callers read the
 * public final fields directly and use getRoot for the top-level view.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ShareToFirendDialogLayoutBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final TextView friend;

  @NonNull
  public final TextView friendCycle;

  @NonNull
  public final Button leftBtn;

  @NonNull
  public final LinearLayout llLine2;

  @NonNull
  public final TextView qq;

  @NonNull
  public final TextView qqZnoe;

  @NonNull
  public final Button rightBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView wechat;

  @NonNull
  public final TextView weibo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ShareToFirendDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull TextView friend,
      @NonNull TextView friendCycle, @NonNull Button leftBtn, @NonNull LinearLayout llLine2,
      @NonNull TextView qq, @NonNull TextView qqZnoe, @NonNull Button rightBtn,
      @NonNull TextView title, @NonNull TextView tvCircle, @NonNull TextView tvGroup,
      @NonNull TextView wechat, @NonNull TextView weibo) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.friend = friend;
    this.friendCycle = friendCycle;
    this.leftBtn = leftBtn;
    this.llLine2 = llLine2;
    this.qq = qq;
    this.qqZnoe = qqZnoe;
    this.rightBtn = rightBtn;
    this.title = title;
    this.tvCircle = tvCircle;
    this.tvGroup = tvGroup;
    this.wechat = wechat;
    this.weibo = weibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareToFirendDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and comes back
    // detached; use the three-argument form when the view will live inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareToFirendDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false, because attaching through the inflater would make it return the parent
    // instead of the inflated layout that bind needs.
    View root = inflater.inflate(R.layout.share_to_firend_dialog_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareToFirendDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String id;
    // Each lookup sets id first, then breaks out of this block on the first null result, so later
    // views are never searched. For example, if the layout has no view with R.id.friend_cycle, id
    // is "friendCycle" at the break and the message reads "Missing required view with ID:
    // friendCycle".
    missingId: {
      id = "buttonLayout";
      RelativeLayout buttonLayout = rootView.findViewById(R.id.button_layout);
      if (buttonLayout == null) {
        break missingId;
      }

      id = "friend";
      TextView friend = rootView.findViewById(R.id.friend);
      if (friend == null) {
        break missingId;
      }

      id = "friendCycle";
      TextView friendCycle = rootView.findViewById(R.id.friend_cycle);
      if (friendCycle == null) {
        break missingId;
      }

      id = "leftBtn";
      Button leftBtn = rootView.findViewById(R.id.left_btn);
      if (leftBtn == null) {
        break missingId;
      }

      id = "llLine2";
      LinearLayout llLine2 = rootView.findViewById(R.id.ll_line2);
      if (llLine2 == null) {
        break missingId;
      }

      id = "qq";
      TextView qq = rootView.findViewById(R.id.qq);
      if (qq == null) {
        break missingId;
      }

      id = "qqZnoe";
      TextView qqZnoe = rootView.findViewById(R.id.qq_znoe);
      if (qqZnoe == null) {
        break missingId;
      }

      id = "rightBtn";
      Button rightBtn = rootView.findViewById(R.id.right_btn);
      if (rightBtn == null) {
        break missingId;
      }

      id = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = "tvCircle";
      TextView tvCircle = rootView.findViewById(R.id.tv_circle);
      if (tvCircle == null) {
        break missingId;
      }

      id = "tvGroup";
      TextView tvGroup = rootView.findViewById(R.id.tv_group);
      if (tvGroup == null) {
        break missingId;
      }

      id = "wechat";
      TextView wechat = rootView.findViewById(R.id.wechat);
      if (wechat == null) {
        break missingId;
      }

      id = "weibo";
      TextView weibo = rootView.findViewById(R.id.weibo);
      if (weibo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ShareToFirendDialogLayoutBinding((LinearLayout) rootView, buttonLayout, friend,
          friendCycle, leftBtn, llLine2, qq, qqZnoe, rightBtn, title, tvCircle, tvGroup, wechat,
          weibo);
    }
    // Reached only through a break, and reports the field name (buttonLayout) rather than the
    // resource name (button_layout).
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
