/*
 * Binds R.layout.activity_setting, rooted at a FrameLayout, to nine fields: a SimpleDraweeView, a
 * Button, a RelativeLayout and six included rows, each wrapped in its own
 * SettingItemLayoutBinding. bind walks the IDs in order. For each include it first finds the
 * container view and then hands it to SettingItemLayoutBinding.bind, so each row binding is built
 * as soon as its view is found. The inflate overloads create the tree and end in bind, and the
 * private constructor only stores what bind has checked.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * These fields hold nested bindings rather than raw views: callers reach a row's inner views
   * through these objects, whose roots are the views found under the six include IDs.
   */
  @NonNull
  public final SettingItemLayoutBinding aboutUsItem;

  @NonNull
  public final SettingItemLayoutBinding bindPhoneItem;

  @NonNull
  public final SettingItemLayoutBinding clearCacheItem;

  @NonNull
  public final SimpleDraweeView face;

  @NonNull
  public final Button logout;

  @NonNull
  public final SettingItemLayoutBinding newUserTeach;

  @NonNull
  public final SettingItemLayoutBinding updateCheckItem;

  @NonNull
  public final RelativeLayout userInfoLayout;

  @NonNull
  public final SettingItemLayoutBinding userProtocolItem;

  private ActivitySettingBinding(@NonNull FrameLayout rootView,
      @NonNull SettingItemLayoutBinding aboutUsItem,
      @NonNull SettingItemLayoutBinding bindPhoneItem,
      @NonNull SettingItemLayoutBinding clearCacheItem, @NonNull SimpleDraweeView face,
      @NonNull Button logout, @NonNull SettingItemLayoutBinding newUserTeach,
      @NonNull SettingItemLayoutBinding updateCheckItem,
      @NonNull RelativeLayout userInfoLayout,
      @NonNull SettingItemLayoutBinding userProtocolItem) {
    this.rootView = rootView;
    this.aboutUsItem = aboutUsItem;
    this.bindPhoneItem = bindPhoneItem;
    this.clearCacheItem = clearCacheItem;
    this.face = face;
    this.logout = logout;
    this.newUserTeach = newUserTeach;
    this.updateCheckItem = updateCheckItem;
    this.userInfoLayout = userInfoLayout;
    this.userProtocolItem = userProtocolItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is a detached tree for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding the view by hand, keeps the return value the layout
    // root rather than the parent. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name reported if the view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.about_us_item;
      missingId = "aboutUsItem";
      // Looked up as a plain View, because the nested binding's bind takes a View.
      View aboutUsItem = rootView.findViewById(id);
      if (aboutUsItem == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates out of this method unchanged and
      // skips the missingId message.
      SettingItemLayoutBinding binding_aboutUsItem = SettingItemLayoutBinding.bind(aboutUsItem);

      id = R.id.bind_phone_item;
      missingId = "bindPhoneItem";
      View bindPhoneItem = rootView.findViewById(id);
      if (bindPhoneItem == null) {
        break missingId;
      }
      SettingItemLayoutBinding binding_bindPhoneItem = SettingItemLayoutBinding.bind(bindPhoneItem);

      id = R.id.clear_cache_item;
      missingId = "clearCacheItem";
      View clearCacheItem = rootView.findViewById(id);
      if (clearCacheItem == null) {
        break missingId;
      }
      SettingItemLayoutBinding binding_clearCacheItem = SettingItemLayoutBinding.bind(clearCacheItem);

      id = R.id.face;
      missingId = "face";
      SimpleDraweeView face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      id = R.id.logout;
      missingId = "logout";
      Button logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.new_user_teach;
      missingId = "newUserTeach";
      View newUserTeach = rootView.findViewById(id);
      if (newUserTeach == null) {
        break missingId;
      }
      SettingItemLayoutBinding binding_newUserTeach = SettingItemLayoutBinding.bind(newUserTeach);

      id = R.id.update_check_item;
      missingId = "updateCheckItem";
      View updateCheckItem = rootView.findViewById(id);
      if (updateCheckItem == null) {
        break missingId;
      }
      SettingItemLayoutBinding binding_updateCheckItem = SettingItemLayoutBinding.bind(updateCheckItem);

      id = R.id.user_info_layout;
      missingId = "userInfoLayout";
      RelativeLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_protocol_item;
      missingId = "userProtocolItem";
      View userProtocolItem = rootView.findViewById(id);
      if (userProtocolItem == null) {
        break missingId;
      }
      SettingItemLayoutBinding binding_userProtocolItem = SettingItemLayoutBinding.bind(userProtocolItem);

      // Passes the nested bindings, not the row views, in the same order as the constructor
      // parameters. The FrameLayout cast throws ClassCastException if the layout root is of
      // another type.
      return new ActivitySettingBinding((FrameLayout) rootView, binding_aboutUsItem,
          binding_bindPhoneItem, binding_clearCacheItem, face, logout, binding_newUserTeach,
          binding_updateCheckItem, userInfoLayout, binding_userProtocolItem);
    }
    // Reached only through break, with missingId holding the first absent field. For example, it
    // reports "Missing required view with ID: clearCacheItem" when R.id.clear_cache_item is not in
    // the tree, even if later IDs are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
