/*
 * Binds the item_classify_content layout, whose LinearLayout root holds a Fresco drawee image
 * view, an image view and two text views. The inflate overloads build the view tree and pass its
 * root to bind. bind finds the four children by ID, face first and tvName last, and throws on the
 * first one absent. A successful bind returns an object whose public fields stay fixed for its
 * lifetime.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class ItemClassifyContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView face;

  @NonNull
  public final ImageView ivOperate;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private ItemClassifyContentBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView face, @NonNull ImageView ivOperate, @NonNull TextView tvCount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.face = face;
    this.ivOperate = ivOperate;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled separately below, so the value given to bind is always the inflated
    // item root that bind expects.
    View root = inflater.inflate(R.layout.item_classify_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    String idName;
    missingId: {
      id = R.id.face;
      idName = "face";
      SimpleDraweeView face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      id = R.id.iv_operate;
      idName = "ivOperate";
      ImageView ivOperate = rootView.findViewById(id);
      if (ivOperate == null) {
        break missingId;
      }

      id = R.id.tv_count;
      idName = "tvCount";
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      idName = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even when all four
      // children were found.
      return new ItemClassifyContentBinding((LinearLayout) rootView, face, ivOperate, tvCount,
          tvName);
    }
    // The name comes from whichever lookup failed first. If both face and tvName are missing, only
    // "face" is reported, because the block is left at the first check.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
