/*
 * Binds LoginActivity's view fields to views in its layout through ButterKnife's Utils lookups,
 * and clears them again in unbind. The constructor looks up each id under the source view and
 * stores it in the matching field. A missing view makes the lookup fail with the quoted field
 * name, and the two EditText fields are also checked for type. Call unbind exactly once after
 * binding; it nulls every field so the activity's views can be released.
 */
package com.pellebex.pellebex.ui.account.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.mBackView = Utils.findRequiredView(source, R.id.back, "field 'mBackView'");
    target.mRegisterView = Utils.findRequiredView(source, R.id.register, "field 'mRegisterView'");
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'mPassword'", EditText.class);
    target.mLoginBtn = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn'");
    target.mGuangBtn = Utils.findRequiredView(source, R.id.guangguang, "field 'mGuangBtn'");
    target.mWechat = Utils.findRequiredView(source, R.id.wechat_login, "field 'mWechat'");
    target.mQQ = Utils.findRequiredView(source, R.id.qq_login, "field 'mQQ'");
    target.mWeibo = Utils.findRequiredView(source, R.id.sina_login, "field 'mWeibo'");
    target.mForget = Utils.findRequiredView(source, R.id.forget, "field 'mForget'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mRegisterView = null;
    target.mUserName = null;
    target.mPassword = null;
    target.mLoginBtn = null;
    target.mGuangBtn = null;
    target.mWechat = null;
    target.mQQ = null;
    target.mWeibo = null;
    target.mForget = null;
  }
}
