/*
 * Binds share_dialog_layout, a LinearLayout root with nine required children: six TextViews
 * including title, a RelativeLayout named buttonLayout and two Buttons. inflate builds the tree
 * and calls bind. bind looks up the children one at a time in alphabetical field order and throws
 * at the first one missing, so one call reports only one absent view even if several are gone.
 * Callers then read the views from the public final fields.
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

public final class ShareDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * leftBtn and rightBtn are looked up from the root, not from this container, so they resolve
   * wherever they sit in the tree.
   */
  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final TextView friendCycle;

  @NonNull
  public final Button leftBtn;

  @NonNull
  public final TextView qq;

  @NonNull
  public final TextView qqZnoe;

  @NonNull
  public final Button rightBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wechat;

  @NonNull
  public final TextView weibo;

  private ShareDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull TextView friendCycle, @NonNull Button leftBtn,
      @NonNull TextView qq, @NonNull TextView qqZnoe, @NonNull Button rightBtn,
      @NonNull TextView title, @NonNull TextView wechat, @NonNull TextView weibo) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.friendCycle = friendCycle;
    this.leftBtn = leftBtn;
    this.qq = qq;
    this.qqZnoe = qqZnoe;
    this.rightBtn = rightBtn;
    this.title = title;
    this.wechat = wechat;
    this.weibo = weibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.share_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, reported in the exception.
    String missingId;
    // Example: a layout lacking both qq_znoe and weibo fails with "qqZnoe", the earlier of the two
    // in this order, and weibo is never searched.
    missingId: {
      missingId = "buttonLayout";
      RelativeLayout buttonLayout = rootView.findViewById(R.id.button_layout);
      if (buttonLayout == null) {
        break missingId;
      }

      missingId = "friendCycle";
      TextView friendCycle = rootView.findViewById(R.id.friend_cycle);
      if (friendCycle == null) {
        break missingId;
      }

      missingId = "leftBtn";
      Button leftBtn = rootView.findViewById(R.id.left_btn);
      if (leftBtn == null) {
        break missingId;
      }

      missingId = "qq";
      TextView qq = rootView.findViewById(R.id.qq);
      if (qq == null) {
        break missingId;
      }

      missingId = "qqZnoe";
      // The exception reports the field form qqZnoe, not the resource ID qq_znoe.
      TextView qqZnoe = rootView.findViewById(R.id.qq_znoe);
      if (qqZnoe == null) {
        break missingId;
      }

      missingId = "rightBtn";
      Button rightBtn = rootView.findViewById(R.id.right_btn);
      if (rightBtn == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "wechat";
      TextView wechat = rootView.findViewById(R.id.wechat);
      if (wechat == null) {
        break missingId;
      }

      missingId = "weibo";
      TextView weibo = rootView.findViewById(R.id.weibo);
      if (weibo == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast requires a LinearLayout root.
      return new ShareDialogLayoutBinding((LinearLayout) rootView, buttonLayout, friendCycle,
          leftBtn, qq, qqZnoe, rightBtn, title, wechat, weibo);
    }
    // missingId names the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
