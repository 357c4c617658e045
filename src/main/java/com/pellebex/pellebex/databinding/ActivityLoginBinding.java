/*
 * Binds the views of the activity_login layout to typed fields under a RelativeLayout root.
 * inflate creates the tree and passes its root to bind. bind then looks up twelve children by ID,
 * one after another in field order. If all are found, they are stored in a new instance with final
 * fields. The first null lookup ends bind with a NullPointerException naming that field, so no
 * partly filled binding is ever returned. Two of the fields use the LoginEditText type rather than
 * a platform widget, and leftDivider is kept as a plain View.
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

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.ui.account.login.LoginEditText;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to RelativeLayout. A layout with another top-level type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView big;

  @NonNull
  public final TextView forget;

  @NonNull
  public final Button guangguang;

  /**
   * Declared as View, so the element with this ID may be any view type without failing a cast.
   */
  @NonNull
  public final View leftDivider;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextView loginTips;

  @NonNull
  public final TextView or;

  @NonNull
  public final ImageView qqLogin;

  @NonNull
  public final ImageView sinaLogin;

  /**
   * Typed as LoginEditText. The cast in bind throws ClassCastException if the element with this ID
   * is of another class.
   */
  @NonNull
  public final LoginEditText userName;

  @NonNull
  public final LoginEditText userPassword;

  @NonNull
  public final ImageView wechatLogin;

  /**
   * Private, because bind is the only path that checks the twelve children for null before
   * constructing.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView big,
      @NonNull TextView forget, @NonNull Button guangguang, @NonNull View leftDivider,
      @NonNull Button loginBtn, @NonNull TextView loginTips, @NonNull TextView or,
      @NonNull ImageView qqLogin, @NonNull ImageView sinaLogin, @NonNull LoginEditText userName,
      @NonNull LoginEditText userPassword, @NonNull ImageView wechatLogin) {
    this.rootView = rootView;
    this.big = big;
    this.forget = forget;
    this.guangguang = guangguang;
    this.leftDivider = leftDivider;
    this.loginBtn = loginBtn;
    this.loginTips = loginTips;
    this.or = or;
    this.qqLogin = qqLogin;
    this.sinaLogin = sinaLogin;
    this.userName = userName;
    this.userPassword = userPassword;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, the root is added to
    // parent by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in the order below, and each sets missingId first. For example, if user_password
    // is absent, the ten lookups before it succeed, missingId is "userPassword", and the exception
    // reports that name.
    missingId: {
      missingId = "big";
      ImageView big = (ImageView) rootView.findViewById(R.id.big);
      if (big == null) {
        break missingId;
      }

      missingId = "forget";
      TextView forget = (TextView) rootView.findViewById(R.id.forget);
      if (forget == null) {
        break missingId;
      }

      missingId = "guangguang";
      Button guangguang = (Button) rootView.findViewById(R.id.guangguang);
      if (guangguang == null) {
        break missingId;
      }

      missingId = "leftDivider";
      // No cast is needed here because the field type is View itself.
      View leftDivider = rootView.findViewById(R.id.left_divider);
      if (leftDivider == null) {
        break missingId;
      }

      missingId = "loginBtn";
      Button loginBtn = (Button) rootView.findViewById(R.id.login_btn);
      if (loginBtn == null) {
        break missingId;
      }

      missingId = "loginTips";
      TextView loginTips = (TextView) rootView.findViewById(R.id.login_tips);
      if (loginTips == null) {
        break missingId;
      }

      missingId = "or";
      TextView or = (TextView) rootView.findViewById(R.id.or);
      if (or == null) {
        break missingId;
      }

      missingId = "qqLogin";
      ImageView qqLogin = (ImageView) rootView.findViewById(R.id.qq_login);
      if (qqLogin == null) {
        break missingId;
      }

      missingId = "sinaLogin";
      ImageView sinaLogin = (ImageView) rootView.findViewById(R.id.sina_login);
      if (sinaLogin == null) {
        break missingId;
      }

      missingId = "userName";
      // A found view that is not a LoginEditText throws ClassCastException, not the missing-ID
      // NullPointerException.
      LoginEditText userName = (LoginEditText) rootView.findViewById(R.id.user_name);
      if (userName == null) {
        break missingId;
      }

      missingId = "userPassword";
      LoginEditText userPassword = (LoginEditText) rootView.findViewById(R.id.user_password);
      if (userPassword == null) {
        break missingId;
      }

      missingId = "wechatLogin";
      ImageView wechatLogin = (ImageView) rootView.findViewById(R.id.wechat_login);
      if (wechatLogin == null) {
        break missingId;
      }

      // Executed only after all twelve lookups returned non-null. Arguments follow the
      // constructor's parameter order.
      return new ActivityLoginBinding((RelativeLayout) rootView, big, forget, guangguang,
          leftDivider, loginBtn, loginTips, or, qqLogin, sinaLogin, userName, userPassword,
          wechatLogin);
    }
    // Reached only through a break. missingId then holds the name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
