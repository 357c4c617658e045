/*
 * Binds the item_history layout, a LinearLayout root with an image view and a text view. Both
 * inflate overloads end in bind. bind looks up the two children in order and throws on the first
 * one it cannot find, so an instance always holds both references.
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

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so only bind creates instances, after both lookups succeed.
   */
  private ItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. If attachToParent is true, the root is added below,
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // A break leaves missingId set to the view that could not be found; title is never searched if
    // iv_delete is missing.
    missingId: {
      missingId = "ivDelete";
      // The ID is iv_delete, but a failure reports the field name, ivDelete.
      ImageView ivDelete = (ImageView) rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Throws a ClassCastException instead if the root is not a LinearLayout.
      return new ItemHistoryBinding((LinearLayout) rootView, ivDelete, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
