/*
 * Wraps the item_shujia_like layout: a LinearLayout root with a SimpleDraweeView ivHead image and
 * a tvName text view. inflate builds the tree and calls bind, which finds iv_head then tv_name and
 * constructs the holder only when both exist.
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

public final class ItemShujiaLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final TextView tvName;

  private ItemShujiaLikeBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivHead, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShujiaLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShujiaLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root container layout params without adding
    // it; addView below attaches only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_shujia_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShujiaLikeBinding bind(@NonNull View rootView) {
    // The first missing required view is reported by its binding field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_head;
      SimpleDraweeView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        missingId = "ivHead";
        break missingId;
      }

      // Example: if iv_head is found but tv_name is missing, missingId becomes tvName and the
      // exception message ends with that name.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      // The root must be a LinearLayout or a subclass for this cast to succeed.
      return new ItemShujiaLikeBinding((LinearLayout) rootView, ivHead, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
