/*
 * Binds the views of the activity_modify_password layout to typed fields under a RelativeLayout
 * root. inflate creates the tree and passes its root to bind. bind looks up nine children by ID in
 * field order. Three of them use the app's SignupInputText type, and divider is kept as a plain
 * View. When all nine are found, they are stored in final fields of a new instance. Otherwise the
 * first missing one aborts bind with a NullPointerException naming it.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.ui.account.SignupInputText;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  /**
   * Cast from the argument to bind. A root that is not a RelativeLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 分割线
   */
  @NonNull
  public final View divider;

  /**
   * 获取验证码按钮
   */
  @NonNull
  public final TextView getVefyCode;

  /**
   * A HeadView from the separate qmlibrary package. bind casts to it, so the element with ID head
   * must be of that type.
   */
  @NonNull
  public final HeadView head;

  /**
   * 图标
   */
  @NonNull
  public final ImageView icon;

  /**
   * 密码输入框
   */
  @NonNull
  public final SignupInputText passwordInputLayout;

  /**
   * 手机号码输入框
   */
  @NonNull
  public final SignupInputText phoneInputLayout;

  /**
   * 注册按钮
   */
  @NonNull
  public final Button signupBtn;

  /**
   * 验证码
   */
  @NonNull
  public final SignupInputText vefyCode;

  /**
   * Typed RelativeLayout. bind casts the element with ID vefyCodeLayout to that type.
   */
  @NonNull
  public final RelativeLayout vefyCodeLayout;

  private ActivityModifyPasswordBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView getVefyCode, @NonNull HeadView head, @NonNull ImageView icon,
      @NonNull SignupInputText passwordInputLayout, @NonNull SignupInputText phoneInputLayout,
      @NonNull Button signupBtn, @NonNull SignupInputText vefyCode,
      @NonNull RelativeLayout vefyCodeLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.getVefyCode = getVefyCode;
    this.head = head;
    this.icon = icon;
    this.passwordInputLayout = passwordInputLayout;
    this.phoneInputLayout = phoneInputLayout;
    this.signupBtn = signupBtn;
    this.vefyCode = vefyCode;
    this.vefyCodeLayout = vefyCodeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. Placing getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself. When attachToParent is true, the root is added by
    // hand and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // missingId is set before every lookup. For example, if signupBtn is absent, the six lookups
    // before it succeed, missingId is "signupBtn", and the throw reports it.
    missingId: {
      missingId = "divider";
      // Uncast because the field type is View, so any element type with this ID is accepted.
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "getVefyCode";
      TextView getVefyCode = (TextView) rootView.findViewById(R.id.getVefyCode);
      if (getVefyCode == null) {
        break missingId;
      }

      missingId = "head";
      HeadView head = (HeadView) rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }

      missingId = "icon";
      ImageView icon = (ImageView) rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "passwordInputLayout";
      // The three SignupInputText lookups throw ClassCastException, not the missing-ID error, if
      // the element with that ID is another class.
      SignupInputText passwordInputLayout =
          (SignupInputText) rootView.findViewById(R.id.passwordInputLayout);
      if (passwordInputLayout == null) {
        break missingId;
      }

      missingId = "phoneInputLayout";
      SignupInputText phoneInputLayout =
          (SignupInputText) rootView.findViewById(R.id.phoneInputLayout);
      if (phoneInputLayout == null) {
        break missingId;
      }

      missingId = "signupBtn";
      Button signupBtn = (Button) rootView.findViewById(R.id.signupBtn);
      if (signupBtn == null) {
        break missingId;
      }

      missingId = "vefyCode";
      SignupInputText vefyCode = (SignupInputText) rootView.findViewById(R.id.vefyCode);
      if (vefyCode == null) {
        break missingId;
      }

      missingId = "vefyCodeLayout";
      RelativeLayout vefyCodeLayout = (RelativeLayout) rootView.findViewById(R.id.vefyCodeLayout);
      if (vefyCodeLayout == null) {
        break missingId;
      }

      // Runs only after all nine lookups returned non-null. Arguments follow the constructor's
      // parameter order.
      return new ActivityModifyPasswordBinding((RelativeLayout) rootView, divider, getVefyCode,
          head, icon, passwordInputLayout, phoneInputLayout, signupBtn, vefyCode, vefyCodeLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
