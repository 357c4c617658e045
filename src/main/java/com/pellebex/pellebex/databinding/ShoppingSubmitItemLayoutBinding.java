/*
 * Binds the shopping_submit_item_layout layout to an EditText tvInput and a TextView tvKey under a
 * RelativeLayout root. bind looks up both views and throws a NullPointerException naming the first
 * one missing; only after both are found does it construct the binding.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ShoppingSubmitItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An EditText, so the layout's view with this ID must accept text input, unlike tvKey.
   */
  @NonNull
  public final EditText tvInput;

  @NonNull
  public final TextView tvKey;

  private ShoppingSubmitItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText tvInput, @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.tvInput = tvInput;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingSubmitItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingSubmitItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shopping_submit_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingSubmitItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String id;
    // Here the resource IDs match the field names exactly, so a missing R.id.tvKey yields the
    // message "Missing required view with ID: tvKey".
    missingId: {
      id = "tvInput";
      EditText tvInput = rootView.findViewById(R.id.tvInput);
      if (tvInput == null) {
        break missingId;
      }

      id = "tvKey";
      TextView tvKey = rootView.findViewById(R.id.tvKey);
      if (tvKey == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new ShoppingSubmitItemLayoutBinding((RelativeLayout) rootView, tvInput, tvKey);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
