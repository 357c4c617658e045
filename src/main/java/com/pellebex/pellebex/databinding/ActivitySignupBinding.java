/*
 * Gives typed, non-null access to the twelve views of the activity_signup layout under a
 * RelativeLayout root. Five of these views are SignupInputText fields: user name, phone, password,
 * repeated password and vefyCode. The inflate overloads create the tree and pass it to bind, which
 * checks the ids in declaration order. It builds the binding only when every view is present, and
 * otherwise throws naming the first missing one.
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

public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under the divider id.
   */
  @NonNull
  public final View divider;

  /**
   * getVefyCode is a TextView, separate from the vefyCode SignupInputText field and from the
   * vefyCodeLayout RelativeLayout; each has its own id.
   */
  @NonNull
  public final TextView getVefyCode;

  @NonNull
  public final HeadView head;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SignupInputText passwordInputLayout;

  @NonNull
  public final SignupInputText phoneInputLayout;

  @NonNull
  public final SignupInputText repeatPasswordInputLayout;

  @NonNull
  public final Button signupBtn;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final SignupInputText userName;

  @NonNull
  public final SignupInputText vefyCode;

  @NonNull
  public final RelativeLayout vefyCodeLayout;

  /**
   * Private, so instances exist only after bind has found all twelve views.
   */
  private ActivitySignupBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView getVefyCode, @NonNull HeadView head, @NonNull ImageView icon,
      @NonNull SignupInputText passwordInputLayout, @NonNull SignupInputText phoneInputLayout,
      @NonNull SignupInputText repeatPasswordInputLayout, @NonNull Button signupBtn,
      @NonNull TextView termsOfService, @NonNull SignupInputText userName,
      @NonNull SignupInputText vefyCode, @NonNull RelativeLayout vefyCodeLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.getVefyCode = getVefyCode;
    this.head = head;
    this.icon = icon;
    this.passwordInputLayout = passwordInputLayout;
    this.phoneInputLayout = phoneInputLayout;
    this.repeatPasswordInputLayout = repeatPasswordInputLayout;
    this.signupBtn = signupBtn;
    this.termsOfService = termsOfService;
    this.userName = userName;
    this.vefyCode = vefyCode;
    this.vefyCodeLayout = vefyCodeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes get no parent to build layout params
    // from and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the layout root rather than parent; the
    // manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each null result records the field name and breaks straight to the throw, skipping all later
    // lookups; for example a missing icon is reported even if userName is also absent.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        missingName = "divider";
        break missingId;
      }

      id = R.id.getVefyCode;
      TextView getVefyCode = rootView.findViewById(id);
      if (getVefyCode == null) {
        missingName = "getVefyCode";
        break missingId;
      }

      id = R.id.head;
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        missingName = "head";
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        missingName = "icon";
        break missingId;
      }

      id = R.id.passwordInputLayout;
      // The found view is assigned directly to the SignupInputText variable, so the view under
      // this id must be of that type.
      SignupInputText passwordInputLayout = rootView.findViewById(id);
      if (passwordInputLayout == null) {
        missingName = "passwordInputLayout";
        break missingId;
      }

      id = R.id.phoneInputLayout;
      SignupInputText phoneInputLayout = rootView.findViewById(id);
      if (phoneInputLayout == null) {
        missingName = "phoneInputLayout";
        break missingId;
      }

      id = R.id.repeatPasswordInputLayout;
      SignupInputText repeatPasswordInputLayout = rootView.findViewById(id);
      if (repeatPasswordInputLayout == null) {
        missingName = "repeatPasswordInputLayout";
        break missingId;
      }

      id = R.id.signupBtn;
      Button signupBtn = rootView.findViewById(id);
      if (signupBtn == null) {
        missingName = "signupBtn";
        break missingId;
      }

      id = R.id.termsOfService;
      TextView termsOfService = rootView.findViewById(id);
      if (termsOfService == null) {
        missingName = "termsOfService";
        break missingId;
      }

      id = R.id.userName;
      SignupInputText userName = rootView.findViewById(id);
      if (userName == null) {
        missingName = "userName";
        break missingId;
      }

      id = R.id.vefyCode;
      SignupInputText vefyCode = rootView.findViewById(id);
      if (vefyCode == null) {
        missingName = "vefyCode";
        break missingId;
      }

      id = R.id.vefyCodeLayout;
      RelativeLayout vefyCodeLayout = rootView.findViewById(id);
      if (vefyCodeLayout == null) {
        missingName = "vefyCodeLayout";
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout root has that type; a different root throws
      // ClassCastException only after every lookup has passed.
      return new ActivitySignupBinding((RelativeLayout) rootView, divider, getVefyCode, head, icon,
          passwordInputLayout, phoneInputLayout, repeatPasswordInputLayout, signupBtn,
          termsOfService, userName, vefyCode, vefyCodeLayout);
    }
    // missingName is set on every path that reaches here, so the message always names a field,
    // such as "Missing required view with ID: vefyCodeLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
