/*
 * Wraps the signin_face_layout view tree in a binding whose checkbox and text fields are resolved
 * once, in bind, so callers read them directly instead of searching the hierarchy again. inflate
 * creates the tree and then delegates to bind, and getRoot returns the FrameLayout that holds both
 * views.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class SigninFaceLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView text;

  private SigninFaceLayoutBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninFaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root's layout_ attributes, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signin_face_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninFaceLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup first records its id and field name, so a break out of this labeled block leaves
    // missingId naming the first view not found; with both views missing, the message names
    // checkbox.
    missingId: {
      id = R.id.checkbox;
      missingId = "checkbox";
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.text;
      missingId = "text";
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new SigninFaceLayoutBinding((FrameLayout) rootView, checkbox, text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
