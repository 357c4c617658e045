/*
 * Wraps the ui_update_pass layout: a HeadView, an ImageView, three SignupInputText fields named
 * oldPass, newPass1 and newPass2, and a Button. inflate builds the tree from the resource and
 * passes its root to bind. bind looks up each child by ID and hands them, with the RelativeLayout
 * root, to the private constructor. Callers use the fields of the returned binding; a missing
 * child stops binding with a NullPointerException naming it.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.ui.account.SignupInputText;

public final class UiUpdatePassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView head;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SignupInputText newPass1;

  @NonNull
  public final SignupInputText newPass2;

  @NonNull
  public final SignupInputText oldPass;

  @NonNull
  public final Button signupBtn;

  private UiUpdatePassBinding(@NonNull RelativeLayout rootView, @NonNull HeadView head,
      @NonNull ImageView icon, @NonNull SignupInputText newPass1,
      @NonNull SignupInputText newPass2, @NonNull SignupInputText oldPass,
      @NonNull Button signupBtn) {
    this.rootView = rootView;
    this.head = head;
    this.icon = icon;
    this.newPass1 = newPass1;
    this.newPass2 = newPass2;
    this.oldPass = oldPass;
    this.signupBtn = signupBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiUpdatePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiUpdatePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. With attachToParent true, parent must be non-null for the
    // addView below, and a missing child then throws only after the root was added.
    View root = inflater.inflate(R.layout.ui_update_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiUpdatePassBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by name.
    String missingView;
    // Each break skips to the throw with missingView still set to the lookup that returned null.
    missingId: {
      missingView = "head";
      HeadView head = (HeadView) rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }

      missingView = "icon";
      ImageView icon = (ImageView) rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingView = "newPass1";
      // The SignupInputText type is cast directly, so a plain view under newPass1 fails with
      // ClassCastException, not the missing-view error.
      SignupInputText newPass1 = (SignupInputText) rootView.findViewById(R.id.newPass1);
      if (newPass1 == null) {
        break missingId;
      }

      missingView = "newPass2";
      SignupInputText newPass2 = (SignupInputText) rootView.findViewById(R.id.newPass2);
      if (newPass2 == null) {
        break missingId;
      }

      missingView = "oldPass";
      SignupInputText oldPass = (SignupInputText) rootView.findViewById(R.id.oldPass);
      if (oldPass == null) {
        break missingId;
      }

      missingView = "signupBtn";
      Button signupBtn = (Button) rootView.findViewById(R.id.signupBtn);
      if (signupBtn == null) {
        break missingId;
      }

      // Only reached when all six lookups succeed; the root must be a RelativeLayout for this
      // cast.
      return new UiUpdatePassBinding((RelativeLayout) rootView, head, icon, newPass1, newPass2,
          oldPass, signupBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
