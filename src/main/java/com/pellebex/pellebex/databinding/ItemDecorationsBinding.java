/*
 * Binds the item_decorations layout, a ConstraintLayout root with three image views and a Space.
 * inflate builds the tree and delegates to bind, which finds ivImage, ivLocked, ivType and
 * lockSpace in that order. bind throws on the first one missing, so every field of a returned
 * instance is non-null.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ItemDecorationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final ImageView ivType;

  /**
   * A Space draws nothing, yet it must still exist in the layout, because bind treats it as
   * required like the visible views.
   */
  @NonNull
  public final Space lockSpace;

  private ItemDecorationsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivLocked, @NonNull ImageView ivType, @NonNull Space lockSpace) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivLocked = ivLocked;
    this.ivType = ivType;
    this.lockSpace = lockSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout parameters from XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; the optional addView below adds the root instead, so
    // bind always receives the root itself.
    View root = inflater.inflate(R.layout.item_decorations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    String idName;
    missingId: {
      id = R.id.ivImage;
      idName = "ivImage";
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLocked;
      idName = "ivLocked";
      ImageView ivLocked = rootView.findViewById(id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.ivType;
      idName = "ivType";
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.lockSpace;
      idName = "lockSpace";
      // The lookup is typed as Space, so a view of another class carrying this ID fails with
      // ClassCastException rather than being treated as missing.
      Space lockSpace = rootView.findViewById(id);
      if (lockSpace == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast then needs the root to be a
      // ConstraintLayout.
      return new ItemDecorationsBinding((ConstraintLayout) rootView, ivImage, ivLocked, ivType,
          lockSpace);
    }
    // If, say, only lockSpace is absent, the three image checks pass and the message names
    // "lockSpace".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
