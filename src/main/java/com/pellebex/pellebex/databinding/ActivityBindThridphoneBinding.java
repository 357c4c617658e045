/*
 * Binds a LinearLayout form holding one EditText and a signup button. Both inflate overloads end
 * in bind, which requires the two children and throws NullPointerException naming the first absent
 * field. A returned binding therefore always holds both views.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ActivityBindThridphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final Button signupBtn;

  private ActivityBindThridphoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull Button signupBtn) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.signupBtn = signupBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindThridphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindThridphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so inflate returns the layout's own root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_bind_thridphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindThridphoneBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // A missing et_content is reported as etContent, while signupBtn uses the same spelling for
      // id and field.
      EditText etContent = (EditText) rootView.findViewById(R.id.et_content);
      if (etContent == null) {
        missingId = "etContent";
        break missingId;
      }
      Button signupBtn = (Button) rootView.findViewById(R.id.signupBtn);
      if (signupBtn == null) {
        missingId = "signupBtn";
        break missingId;
      }
      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityBindThridphoneBinding((LinearLayout) rootView, etContent, signupBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
