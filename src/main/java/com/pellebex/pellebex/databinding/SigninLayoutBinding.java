/*
 * Gives typed access to the signin_layout tree, whose RelativeLayout root contains a RecyclerView
 * named list and a button named signInBtn. inflate produces the tree and bind resolves both
 * children in order, failing with a NullPointerException on the first absent one rather than
 * returning a partial binding.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class SigninLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button signInBtn;

  private SigninLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull Button signInBtn) {
    this.rootView = rootView;
    this.list = list;
    this.signInBtn = signInBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signin_layout, parent, false);
    if (attachToParent) {
      // Attaching by hand after a detached inflate keeps the returned root the inflated view
      // itself; inflate with attachToRoot true would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.list;
      missingId = "list";
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.sign_in_btn;
      // The reported name is the field name, not the resource name, so a missing sign_in_btn
      // yields "Missing required view with ID: signInBtn".
      missingId = "signInBtn";
      Button signInBtn = rootView.findViewById(id);
      if (signInBtn == null) {
        break missingId;
      }

      return new SigninLayoutBinding((RelativeLayout) rootView, list, signInBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
