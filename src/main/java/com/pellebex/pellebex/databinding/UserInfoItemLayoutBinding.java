/*
 * Wraps the user_info_item_layout resource, a RelativeLayout holding two TextViews, tvKey and
 * tvValue. inflate creates the tree, and bind finds both views by ID before the private
 * constructor stores them. Callers then reach both views through the final fields.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class UserInfoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  private UserInfoItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvKey,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a non-null parent only provides layout params. If
    // attachToParent requests the explicit addView, parent must be non-null.
    View root = inflater.inflate(R.layout.user_info_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by name.
    String missingView;
    // tvKey is checked before tvValue, so if both are absent the message names tvKey.
    missingId: {
      missingView = "tvKey";
      TextView tvKey = (TextView) rootView.findViewById(R.id.tvKey);
      if (tvKey == null) {
        break missingId;
      }

      missingView = "tvValue";
      TextView tvValue = (TextView) rootView.findViewById(R.id.tvValue);
      if (tvValue == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout.
      return new UserInfoItemLayoutBinding((RelativeLayout) rootView, tvKey, tvValue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
