/*
 * Binds the item_grid_post layout, a ConstraintLayout root with an image view, a plain text view
 * and a SpanTextView. The inflate overloads create the tree and hand it to bind. bind resolves the
 * three children in order and throws on the first one it cannot find. The result holds typed
 * references only.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.spannable.SpanTextView;

public final class ItemGridPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookName;

  /**
   * Typed as SpanTextView rather than TextView. If the layout ever declares a different view class
   * under tvReadStatus, bind fails with a ClassCastException.
   */
  @NonNull
  public final SpanTextView tvReadStatus;

  /**
   * The constructor is private; instances come only from bind, so no field can be null.
   */
  private ItemGridPostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBookCover,
      @NonNull TextView tvBookName, @NonNull SpanTextView tvReadStatus) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvBookName = tvBookName;
    this.tvReadStatus = tvReadStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching. When attachToParent is true, the view is added below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_grid_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridPostBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Each step records its name before the lookup. A break therefore reports the first missing
    // view, and later views are skipped.
    missingId: {
      missingId = "ivBookCover";
      ImageView ivBookCover = (ImageView) rootView.findViewById(R.id.ivBookCover);
      if (ivBookCover == null) {
        break missingId;
      }

      missingId = "tvBookName";
      TextView tvBookName = (TextView) rootView.findViewById(R.id.tvBookName);
      if (tvBookName == null) {
        break missingId;
      }

      missingId = "tvReadStatus";
      SpanTextView tvReadStatus = (SpanTextView) rootView.findViewById(R.id.tvReadStatus);
      if (tvReadStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemGridPostBinding((ConstraintLayout) rootView, ivBookCover, tvBookName,
          tvReadStatus);
    }
    // Reached only by a break. For example, a missing tvBookName gives "Missing required view with
    // ID: tvBookName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
