/*
 * Holds typed references to the views of the user_item_layout row: a RelativeLayout root with two
 * text views, a SimpleDraweeView and an ImageView. inflate creates the layout without attaching
 * it, optionally adds it to the parent, then hands the root to bind. bind looks up every child by
 * ID and builds the binding only when all four are found. A missing child ends binding with a
 * NullPointerException naming the field, so the layout and this class must change together.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class UserItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final SimpleDraweeView face;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView name;

  private UserItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull SimpleDraweeView face, @NonNull ImageView ivSelect, @NonNull TextView name) {
    this.rootView = rootView;
    this.desc = desc;
    this.face = face;
    this.ivSelect = ivSelect;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params; attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.user_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding field name
    String missingId;
    missingId: {
      missingId = "desc";
      TextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        break missingId;
      }

      missingId = "face";
      SimpleDraweeView face = rootView.findViewById(R.id.face);
      if (face == null) {
        break missingId;
      }

      missingId = "ivSelect";
      ImageView ivSelect = rootView.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; binding any other view type throws
      // ClassCastException even when all four children exist.
      return new UserItemLayoutBinding((RelativeLayout) rootView, desc, face, ivSelect, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
