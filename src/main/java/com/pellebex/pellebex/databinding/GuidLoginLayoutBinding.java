/*
 * Wraps the guid_login_layout tree, a LinearLayout root holding three buttons, so callers reach
 * the buttons as typed fields. Both inflate overloads build the tree and hand its root to bind.
 * bind resolves each button by id and only then calls the private constructor. Callers that
 * already hold an inflated view can call bind directly.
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

import com.pellebex.pellebex.R;

public final class GuidLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button guangguang;

  @NonNull
  public final Button login;

  @NonNull
  public final Button register;

  private GuidLoginLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button guangguang,
      @NonNull Button login, @NonNull Button register) {
    this.rootView = rootView;
    this.guangguang = guangguang;
    this.login = login;
    this.register = register;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only supplies layout params. Attaching
    // is done separately below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.guid_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidLoginLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    int id;
    String name;
    missingId: {
      id = R.id.guangguang;
      name = "guangguang";
      Button guangguang = rootView.findViewById(id);
      if (guangguang == null) {
        break missingId;
      }

      id = R.id.login;
      name = "login";
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.register;
      name = "register";
      Button register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new GuidLoginLayoutBinding((LinearLayout) rootView, guangguang, login, register);
    }
    // Reached only through a break, so name holds the field whose lookup failed. For example, with
    // guangguang found but login absent, the message ends in "login" and register is never looked
    // up.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
