/*
 * Binds the activity_user_info layout: a face image and its row, a head bar, a next arrow image,
 * and five item rows. Each row (birthday, name, password, phone, sign) is an included layout
 * wrapped in a UserInfoItemLayoutBinding. bind walks the ids in the order written. For every item
 * row, it passes the found view to UserInfoItemLayoutBinding.bind, so the five nested bindings
 * share one class but each covers its own subtree. A row's contents are reached through its field,
 * for example nameLayout.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Like the other four item fields, this is a separate instance of the same binding class,
   * covering only its own included row.
   */
  public final UserInfoItemLayoutBinding birthdayLayout;

  public final SimpleDraweeView face;

  public final RelativeLayout faceLayout;

  /**
   * The head bar here is found by the id headView and stored under that name.
   */
  public final HeadView headView;

  public final UserInfoItemLayoutBinding nameLayout;

  public final ImageView next;

  public final UserInfoItemLayoutBinding passwordLayout;

  public final UserInfoItemLayoutBinding phoneLayout;

  public final UserInfoItemLayoutBinding signLayout;

  private ActivityUserInfoBinding(LinearLayout rootView, UserInfoItemLayoutBinding birthdayLayout,
      SimpleDraweeView face, RelativeLayout faceLayout, HeadView headView,
      UserInfoItemLayoutBinding nameLayout, ImageView next, UserInfoItemLayoutBinding passwordLayout,
      UserInfoItemLayoutBinding phoneLayout, UserInfoItemLayoutBinding signLayout) {
    this.rootView = rootView;
    this.birthdayLayout = birthdayLayout;
    this.face = face;
    this.faceLayout = faceLayout;
    this.headView = headView;
    this.nameLayout = nameLayout;
    this.next = next;
    this.passwordLayout = passwordLayout;
    this.phoneLayout = phoneLayout;
    this.signLayout = signLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityUserInfoBinding inflate(LayoutInflater inflater) {
    // Returns a detached tree. No parent supplies layout params to the root.
    return inflate(inflater, null, false);
  }

  public static ActivityUserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToRoot false. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityUserInfoBinding bind(View rootView) {
    String missingId;
    // There are ten lookups in order. The first null one breaks out with its field name, so no
    // constructor runs and later rows are never bound.
    missingId: {
      View birthdayLayout = rootView.findViewById(R.id.birthday_layout);
      if (birthdayLayout == null) {
        missingId = "birthdayLayout";
        break missingId;
      }
      // The row is bound right after its null check. Any exception from
      // UserInfoItemLayoutBinding.bind appears before face and the later views are looked up.
      UserInfoItemLayoutBinding binding_birthdayLayout = UserInfoItemLayoutBinding.bind(birthdayLayout);
      SimpleDraweeView face = rootView.findViewById(R.id.face);
      if (face == null) {
        missingId = "face";
        break missingId;
      }
      RelativeLayout faceLayout = rootView.findViewById(R.id.face_layout);
      if (faceLayout == null) {
        missingId = "faceLayout";
        break missingId;
      }
      HeadView headView = rootView.findViewById(R.id.headView);
      if (headView == null) {
        missingId = "headView";
        break missingId;
      }
      View nameLayout = rootView.findViewById(R.id.name_layout);
      if (nameLayout == null) {
        missingId = "nameLayout";
        break missingId;
      }
      UserInfoItemLayoutBinding binding_nameLayout = UserInfoItemLayoutBinding.bind(nameLayout);
      ImageView next = rootView.findViewById(R.id.next);
      if (next == null) {
        missingId = "next";
        break missingId;
      }
      View passwordLayout = rootView.findViewById(R.id.password_layout);
      if (passwordLayout == null) {
        missingId = "passwordLayout";
        break missingId;
      }
      UserInfoItemLayoutBinding binding_passwordLayout = UserInfoItemLayoutBinding.bind(passwordLayout);
      View phoneLayout = rootView.findViewById(R.id.phone_layout);
      if (phoneLayout == null) {
        missingId = "phoneLayout";
        break missingId;
      }
      UserInfoItemLayoutBinding binding_phoneLayout = UserInfoItemLayoutBinding.bind(phoneLayout);
      View signLayout = rootView.findViewById(R.id.sign_layout);
      if (signLayout == null) {
        missingId = "signLayout";
        break missingId;
      }
      UserInfoItemLayoutBinding binding_signLayout = UserInfoItemLayoutBinding.bind(signLayout);
      // The cast requires the layout's top element to be a LinearLayout. The five nested bindings
      // go to the constructor instead of their raw views.
      return new ActivityUserInfoBinding((LinearLayout) rootView, binding_birthdayLayout, face,
          faceLayout, headView, binding_nameLayout, next, binding_passwordLayout, binding_phoneLayout, binding_signLayout);
    }
    // Reached only via a break, so missingId always names the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
