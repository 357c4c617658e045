/*
 * Binds home_web_item_layout, a LinearLayout holding a Fresco SimpleDraweeView under id icon and a
 * TextView under id name. inflate produces the root and hands it to bind, which resolves icon then
 * name and stops at the first absent one.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class HomeWebItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView name;

  private HomeWebItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWebItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWebItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, which bind expects;
    // attaching, if asked, is done next with addView.
    View root = inflater.inflate(R.layout.home_web_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWebItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "icon";
      // The generic findViewById casts to SimpleDraweeView, so a plain ImageView carrying this id
      // would throw ClassCastException here instead of reaching the null check.
      SimpleDraweeView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // Every reference is non-null at this point, matching the @NonNull fields.
      return new HomeWebItemLayoutBinding((LinearLayout) rootView, icon, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
