/*
 * Wraps the item_reader_catalogue layout: the inflate overloads build the view tree, and bind
 * looks up the single tvName text view inside it, returning a holder that exposes that view and
 * the AutoLinearLayout root.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemReaderCatalogueBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private ItemReaderCatalogueBinding(@NonNull AutoLinearLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReaderCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReaderCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout params for that container, while
    // false defers attaching so it happens only below when requested.
    View root = inflater.inflate(R.layout.item_reader_catalogue, parent, false);
    // A true flag with a null parent would reach addView on null, so callers that attach must pass
    // a non-null container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReaderCatalogueBinding bind(@NonNull View rootView) {
    // The first missing required view is reported by its binding field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      // The root itself must be an AutoLinearLayout; any other view type makes this cast throw
      // ClassCastException.
      return new ItemReaderCatalogueBinding((AutoLinearLayout) rootView, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
