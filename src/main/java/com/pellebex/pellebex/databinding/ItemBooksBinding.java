/*
 * Wraps the item_books layout, a ConstraintLayout root holding one TextView, so callers reach that
 * text view through a field instead of a lookup. The one-argument inflate delegates to the
 * three-argument form with no parent. That form inflates the layout and passes the root to bind,
 * which resolves the view or fails.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ItemBooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBookName;

  private ItemBooksBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBooksBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // On a missing ID the break leaves the block before the constructor, so the only way out past
    // it is the NullPointerException, whose message here would read "Missing required view with
    // ID: tvBookName".
    missingId: {
      id = R.id.tvBookName;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        missingId = "tvBookName";
        break missingId;
      }

      return new ItemBooksBinding((ConstraintLayout) rootView, tvBookName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
