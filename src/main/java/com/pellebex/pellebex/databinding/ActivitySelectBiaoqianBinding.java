/*
 * Gives typed access to the btnOk button and flexbox container of the activity_select_biaoqian
 * layout. inflate creates the view tree and passes the root to bind. bind finds both children by
 * ID and stores them with the LinearLayout root in final fields. If either child is absent, no
 * binding is returned and an exception names the first one missing.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.pellebex.pellebex.R;

public final class ActivitySelectBiaoqianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  private ActivitySelectBiaoqianBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull FlexboxLayout flexboxLayout) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.flexboxLayout = flexboxLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBiaoqianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBiaoqianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes the inflater return the layout root, and the parent still
    // provides matching layout parameters.
    View root = inflater.inflate(R.layout.activity_select_biaoqian, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBiaoqianBinding bind(@NonNull View rootView) {
    // Each lookup that comes back null jumps to the error below.
    int id;
    String missingName;
    missingId: {
      // Resource ID btn_ok maps to field btnOk. The view there must be a Button or subclass, or
      // the assignment throws ClassCastException.
      id = R.id.btn_ok;
      missingName = "btnOk";
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      missingName = "flexboxLayout";
      FlexboxLayout flexboxLayout = rootView.findViewById(id);
      if (flexboxLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivitySelectBiaoqianBinding((LinearLayout) rootView, btnOk, flexboxLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
