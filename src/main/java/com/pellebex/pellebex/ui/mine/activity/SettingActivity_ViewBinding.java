/*
 * Looks up the settings screen's views inside a root view and stores them in SettingActivity's
 * fields. unbind() nulls the same nine fields. The constructor and unbind() work as a pair, and
 * unbind() can succeed only once per binding. Only fields are bound here; no click listeners are
 * attached.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each findRequiredView throws IllegalStateException naming the field if its id is absent from
    // the layout, so a missing view fails here instead of later as a null.
    target.mUserInfoItem = Utils.findRequiredView(source, R.id.user_info_layout, "field 'mUserInfoItem'");
    // findRequiredViewAsType also throws IllegalStateException if the view found is not a
    // SimpleDraweeView.
    target.mFace = Utils.findRequiredViewAsType(source, R.id.face, "field 'mFace'", SimpleDraweeView.class);
    target.mClearCacheItem = Utils.findRequiredView(source, R.id.clear_cache_item, "field 'mClearCacheItem'");
    target.mAboutUsItem = Utils.findRequiredView(source, R.id.about_us_item, "field 'mAboutUsItem'");
    target.mUpdateCheck = Utils.findRequiredView(source, R.id.update_check_item, "field 'mUpdateCheck'");
    target.mUserProtocol = Utils.findRequiredView(source, R.id.user_protocol_item, "field 'mUserProtocol'");
    target.mNewUserTeach = Utils.findRequiredView(source, R.id.new_user_teach, "field 'mNewUserTeach'");
    target.mBindPhone = Utils.findRequiredView(source, R.id.bind_phone_item, "field 'mBindPhone'");
    target.mLogoutBtn = Utils.findRequiredViewAsType(source, R.id.logout, "field 'mLogoutBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind() reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserInfoItem = null;
    target.mFace = null;
    target.mClearCacheItem = null;
    target.mAboutUsItem = null;
    target.mUpdateCheck = null;
    target.mUserProtocol = null;
    target.mNewUserTeach = null;
    target.mBindPhone = null;
    target.mLogoutBtn = null;
  }
}
