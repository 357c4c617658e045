/*
 * Generated by ButterKnife for UserInfoMainActivity: it fills the activity's three annotated
 * fields from the views under a source view and later clears them. The constructor looks up each
 * id and throws if a view is missing or of the wrong type. unbind() sets those fields to null and
 * may run only once.
 */
package com.pellebex.pellebex.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.pellebex.ewhale.view.JustifyTextView;
import com.pellebex.pellebex.R;

public class UserInfoMainActivity_ViewBinding<T extends UserInfoMainActivity> implements Unbinder {
  /**
   * Held until unbind(), which sets it to null to mark the bindings as cleared.
   */
  protected T target;

  @UiThread
  public UserInfoMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.llBiaoqian = Utils.findRequiredViewAsType(source, R.id.ll_biaoqian, "field 'llBiaoqian'", LinearLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", JustifyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind(), because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flexboxLayout = null;
    target.llBiaoqian = null;
    target.tvSign = null;

    // Dropping the reference lets the activity be collected even if this binder is still kept
    // somewhere.
    this.target = null;
  }
}
