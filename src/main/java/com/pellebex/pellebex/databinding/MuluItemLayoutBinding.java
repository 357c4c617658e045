/*
 * Wraps the mulu_item_layout view tree, exposing a divider view and a name text view. Both inflate
 * overloads funnel into bind, which checks the divider first and then the name, and casts the root
 * to LinearLayout. A missing view ends binding with a NullPointerException that names the first
 * absent field.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class MuluItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class carrying the divider ID satisfies bind; callers needing
   * subclass behaviour must cast themselves.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView name;

  private MuluItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.divider = divider;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MuluItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MuluItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mulu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MuluItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing view's field name is recorded and the block is left.
    String missingId;
    missingId: {
      // The divider is looked up before the name, so if both are absent the error names divider.
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        missingId = "divider";
        break missingId;
      }
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        missingId = "name";
        break missingId;
      }
      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new MuluItemLayoutBinding((LinearLayout) rootView, divider, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
