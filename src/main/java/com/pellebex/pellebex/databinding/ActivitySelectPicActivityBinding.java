/*
 * Gives typed access to R.layout.activity_select_pic_activity, rooted at a RelativeLayout, and
 * exposes three TextViews and a LinearLayout. The static inflate overloads build the view tree and
 * hand it to bind. bind searches the tree for each ID and rejects it with a NullPointerException
 * if any one is missing.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ActivitySelectPicActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnPickPhoto;

  @NonNull
  public final TextView btnTakePhoto;

  @NonNull
  public final LinearLayout dialogLayout;

  private ActivitySelectPicActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnPickPhoto, @NonNull TextView btnTakePhoto,
      @NonNull LinearLayout dialogLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPickPhoto = btnPickPhoto;
    this.btnTakePhoto = btnTakePhoto;
    this.dialogLayout = dialogLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, typed more narrowly than the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ActivitySelectPicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the root still gets layout params from a
    // given parent. The addView below attaches it only when requested, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_select_pic_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPicActivityBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name reported if the view is missing.
    int id;
    String missingId;
    missingId: {
      // findViewById checks the root itself and all its descendants, so an ID anywhere in the tree
      // satisfies the lookup.
      id = R.id.btn_cancel;
      missingId = "btnCancel";
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_pick_photo;
      missingId = "btnPickPhoto";
      TextView btnPickPhoto = rootView.findViewById(id);
      if (btnPickPhoto == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      missingId = "btnTakePhoto";
      TextView btnTakePhoto = rootView.findViewById(id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      missingId = "dialogLayout";
      LinearLayout dialogLayout = rootView.findViewById(id);
      if (dialogLayout == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a RelativeLayout; any other root type makes
      // bind throw ClassCastException after all four lookups have passed.
      return new ActivitySelectPicActivityBinding((RelativeLayout) rootView, btnCancel,
          btnPickPhoto, btnTakePhoto, dialogLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
