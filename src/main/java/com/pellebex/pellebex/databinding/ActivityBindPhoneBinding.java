/*
 * Binds the phone-binding form: a RelativeLayout containing a header, an icon, a divider, a text
 * view named getVefyCode, a signup button, a nested RelativeLayout and four SignupInputText
 * inputs. inflate builds the tree and calls bind, which looks up the ten children in declaration
 * order. bind stops at the first absent one, throwing NullPointerException with that field's name.
 * Only a fully resolved set of views reaches the private constructor, so every public field is
 * non-null once an instance exists.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so the divider id may belong to any view type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView getVefyCode;

  @NonNull
  public final HeadView head;

  @NonNull
  public final ImageView icon;

  /**
   * Four fields share the SignupInputText type, so swapping ids in the layout would still pass
   * every cast; only the id decides which input each field holds.
   */
  @NonNull
  public final SignupInputText passwordInputLayout;

  @NonNull
  public final SignupInputText phoneInputLayout;

  @NonNull
  public final Button signupBtn;

  @NonNull
  public final SignupInputText sourceAccoutInputLayout;

  @NonNull
  public final SignupInputText vefyCode;

  @NonNull
  public final RelativeLayout vefyCodeLayout;

  /**
   * Parameter order must match the argument order in bind, since several parameters share a type
   * and a swap would still compile.
   */
  private ActivityBindPhoneBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView getVefyCode, @NonNull HeadView head, @NonNull ImageView icon,
      @NonNull SignupInputText passwordInputLayout, @NonNull SignupInputText phoneInputLayout,
      @NonNull Button signupBtn, @NonNull SignupInputText sourceAccoutInputLayout,
      @NonNull SignupInputText vefyCode, @NonNull RelativeLayout vefyCodeLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.getVefyCode = getVefyCode;
    this.head = head;
    this.icon = icon;
    this.passwordInputLayout = passwordInputLayout;
    this.phoneInputLayout = phoneInputLayout;
    this.signupBtn = signupBtn;
    this.sourceAccoutInputLayout = sourceAccoutInputLayout;
    this.vefyCode = vefyCode;
    this.vefyCodeLayout = vefyCodeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding happens below when attachToParent is set,
    // and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    String missingId;
    // Ten lookups, each followed by a break on null; if several views are absent, the earliest in
    // this order is the one reported.
    missingId: {
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        missingId = "divider";
        break missingId;
      }
      TextView getVefyCode = (TextView) rootView.findViewById(R.id.getVefyCode);
      if (getVefyCode == null) {
        missingId = "getVefyCode";
        break missingId;
      }
      HeadView head = (HeadView) rootView.findViewById(R.id.head);
      if (head == null) {
        missingId = "head";
        break missingId;
      }
      ImageView icon = (ImageView) rootView.findViewById(R.id.icon);
      if (icon == null) {
        missingId = "icon";
        break missingId;
      }
      SignupInputText passwordInputLayout = (SignupInputText) rootView.findViewById(R.id.passwordInputLayout);
      if (passwordInputLayout == null) {
        missingId = "passwordInputLayout";
        break missingId;
      }
      SignupInputText phoneInputLayout = (SignupInputText) rootView.findViewById(R.id.phoneInputLayout);
      if (phoneInputLayout == null) {
        missingId = "phoneInputLayout";
        break missingId;
      }
      Button signupBtn = (Button) rootView.findViewById(R.id.signupBtn);
      if (signupBtn == null) {
        missingId = "signupBtn";
        break missingId;
      }
      SignupInputText sourceAccoutInputLayout = (SignupInputText) rootView.findViewById(R.id.sourceAccoutInputLayout);
      if (sourceAccoutInputLayout == null) {
        missingId = "sourceAccoutInputLayout";
        break missingId;
      }
      SignupInputText vefyCode = (SignupInputText) rootView.findViewById(R.id.vefyCode);
      if (vefyCode == null) {
        missingId = "vefyCode";
        break missingId;
      }
      RelativeLayout vefyCodeLayout = (RelativeLayout) rootView.findViewById(R.id.vefyCodeLayout);
      if (vefyCodeLayout == null) {
        missingId = "vefyCodeLayout";
        break missingId;
      }
      // The constructor receives views in the order they were looked up, which is also
      // alphabetical by field name.
      return new ActivityBindPhoneBinding((RelativeLayout) rootView, divider, getVefyCode, head,
          icon, passwordInputLayout, phoneInputLayout, signupBtn, sourceAccoutInputLayout, vefyCode,
          vefyCodeLayout);
    }
    // missingId is definitely assigned here because only the breaks reach this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
