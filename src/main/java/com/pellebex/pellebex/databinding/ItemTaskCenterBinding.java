/*
 * Binds the item_task_center layout to its root LinearLayout, an image view ivImage and four text
 * views. Both inflate paths funnel into bind, which searches the given root for each child ID in
 * field order. It builds the binding only when all five are present; on the first absent one it
 * throws a NullPointerException carrying that field's name. Because the constructor is private, a
 * binding can be obtained only through inflate or bind.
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

public final class ItemTaskCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private ItemTaskCenterBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivImage, @NonNull TextView tvCompleted,
      @NonNull TextView tvDescription, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCompleted = tvCompleted;
    this.tvDescription = tvDescription;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the item root; the later addView does the attaching
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCenterBinding bind(@NonNull View rootView) {
    // Holds the field name of the view looked up last, reported if it is missing.
    String missingId;
    // missingId is set just before each lookup, so breaking leaves it holding the view that was
    // not found, e.g. "tvSubmit" if only tv_submit is absent.
    missing: {
      missingId = "ivImage";
      SimpleDraweeView ivImage = (SimpleDraweeView) rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missing;
      }

      missingId = "tvCompleted";
      TextView tvCompleted = (TextView) rootView.findViewById(R.id.tv_completed);
      if (tvCompleted == null) {
        break missing;
      }

      missingId = "tvDescription";
      TextView tvDescription = (TextView) rootView.findViewById(R.id.tv_description);
      if (tvDescription == null) {
        break missing;
      }

      missingId = "tvSubmit";
      TextView tvSubmit = (TextView) rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missing;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missing;
      }

      return new ItemTaskCenterBinding((LinearLayout) rootView, ivImage, tvCompleted, tvDescription,
          tvSubmit, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
