/*
 * Binds the dialog_reader_catalogue layout: a RecyclerView and a hint TextView under an
 * AutoRelativeLayout root. Both inflate methods forward the inflated root to bind, which requires
 * both IDs and throws on the first one missing.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.zhy.autolayout.AutoRelativeLayout;

@SuppressWarnings("ALL")
public final class DialogReaderCatalogueBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * Only the view is bound; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHint;

  private DialogReaderCatalogueBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReaderCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReaderCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A parent, when given, supplies its layout params, and addView below
    // attaches the root only on request.
    View root = inflater.inflate(R.layout.dialog_reader_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReaderCatalogueBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is missing
    String missingId;
    missingId: {
      // The cast is to the androidx RecyclerView, so the view under R.id.recyclerView must be an
      // instance of that class.
      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvHint";
      TextView tvHint = (TextView) rootView.findViewById(R.id.tvHint);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a missing tvHint after a found RecyclerView still
      // throws, naming "tvHint".
      return new DialogReaderCatalogueBinding((AutoRelativeLayout) rootView, recyclerView, tvHint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
