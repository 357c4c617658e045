/*
 * Binds the item_decoration_works layout, whose ConstraintLayout root holds an image view, a
 * nested LinearLayout and a text view. The inflate overloads create the view tree and hand its
 * root to bind. bind resolves ivImage, llContent and tvTag in that order and throws on the first
 * that is absent, so an instance always holds all three.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ItemDecorationWorksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * A separate container found inside the root by ID, not the root itself. The root is a
   * ConstraintLayout and is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTag;

  private ItemDecorationWorksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull LinearLayout llContent, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, so the returned view is the item's ConstraintLayout root
    // even when a parent is given. Manual attaching follows when requested.
    View root = inflater.inflate(R.layout.item_decoration_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationWorksBinding bind(@NonNull View rootView) {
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

      id = R.id.llContent;
      idName = "llContent";
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvTag;
      idName = "tvTag";
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout; any other type
      // fails with ClassCastException.
      return new ItemDecorationWorksBinding((ConstraintLayout) rootView, ivImage, llContent, tvTag);
    }
    // The message uses the field name, for instance "ivImage", which matches the XML ID here
    // because this layout's IDs are already camel case.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
