/*
 * Wraps the guest_you_like_layout layout, a RelativeLayout root holding one Button, in an object
 * with that button as a final field. Both inflate overloads end in bind, which needs the button to
 * be present before it builds the binding.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class GuestYouLikeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button changeBtn;

  private GuestYouLikeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button changeBtn) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestYouLikeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestYouLikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so the returned view is the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.guest_you_like_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestYouLikeLayoutBinding bind(@NonNull View rootView) {
    Button changeBtn = rootView.findViewById(R.id.change_btn);
    // With only one required view there is no labeled block; the failure throws here directly with
    // the field name.
    if (changeBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("changeBtn"));
    }
    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new GuestYouLikeLayoutBinding((RelativeLayout) rootView, changeBtn);
  }
}
