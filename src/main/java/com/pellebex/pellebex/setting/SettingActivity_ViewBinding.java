/*
 * Connects SettingActivity's eight view fields to the views in its layout, and clears them again.
 * The constructor looks up each id in source with findRequiredView and casts mFace to
 * SimpleDraweeView and mLogoutBtn to Button, so a missing id or a wrong type fails at
 * construction. unbind nulls every field and then the target, so it can run only once; a second
 * call throws IllegalStateException.
 */
package com.pellebex.pellebex.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null and checks it to detect a repeat
   * call.
   */
  protected T target;

  @UiThread
  public SettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mUserInfoItem = Utils.findRequiredView(source, R.id.user_info_layout, "field 'mUserInfoItem'");
    target.mFace = Utils.findRequiredViewAsType(source, R.id.face, "field 'mFace'", SimpleDraweeView.class);
    target.mClearCacheItem = Utils.findRequiredView(source, R.id.clear_cache_item, "field 'mClearCacheItem'");
    target.mAboutUsItem = Utils.findRequiredView(source, R.id.about_us_item, "field 'mAboutUsItem'");
    target.mUpdateCheck = Utils.findRequiredView(source, R.id.update_check_item, "field 'mUpdateCheck'");
    target.mUserProtocol = Utils.findRequiredView(source, R.id.user_protocol_item, "field 'mUserProtocol'");
    target.mBindPhone = Utils.findRequiredView(source, R.id.bind_phone_item, "field 'mBindPhone'");
    target.mLogoutBtn = Utils.findRequiredViewAsType(source, R.id.logout, "field 'mLogoutBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserInfoItem = null;
    target.mFace = null;
    target.mClearCacheItem = null;
    target.mAboutUsItem = null;
    target.mUpdateCheck = null;
    target.mUserProtocol = null;
    target.mBindPhone = null;
    target.mLogoutBtn = null;

    this.target = null;
  }
}
