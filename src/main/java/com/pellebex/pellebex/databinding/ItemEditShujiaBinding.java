/*
 * Binds the item_edit_shujia layout: a LinearLayout root holding an image view, a nested
 * LinearLayout and a text view. inflate builds the tree and passes the root to bind. bind resolves
 * ivCheck, llItem and tvTitle in that order and throws on the first missing one, so an instance
 * holds all three.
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

import com.pellebex.pellebex.R;

public final class ItemEditShujiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Shares its type with the root but is found by ID. Because findViewById also matches the view
   * it is called on, this is the root itself only if the root carries this ID.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvTitle;

  private ItemEditShujiaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llItem = llItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditShujiaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root's XML layout parameters are then not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditShujiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, and the optional addView below adds the root instead,
    // so the view given to bind is the item root.
    View root = inflater.inflate(R.layout.item_edit_shujia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditShujiaBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    String idName;
    missingId: {
      id = R.id.iv_check;
      idName = "ivCheck";
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_item;
      idName = "llItem";
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      idName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ItemEditShujiaBinding((LinearLayout) rootView, ivCheck, llItem, tvTitle);
    }
    // For example, when tvTitle alone is absent, the first two checks pass and the message names
    // "tvTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
