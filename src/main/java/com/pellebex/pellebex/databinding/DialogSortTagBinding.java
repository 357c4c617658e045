/*
 * Binds the dialog_sort_tag layout: a LinearLayout root plus three TextViews, tvCollect, tvDig and
 * tvLatest. inflate creates the view tree and delegates to bind, which finds each child by ID
 * through findViewById on the root and its descendants. If any lookup returns null, bind throws a
 * NullPointerException naming the first missing field. Otherwise the private constructor stores
 * the views in final fields that are never reassigned.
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

import com.pellebex.pellebex.R;

public final class DialogSortTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDig;

  @NonNull
  public final TextView tvLatest;

  private DialogSortTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCollect,
      @NonNull TextView tvDig, @NonNull TextView tvLatest) {
    this.rootView = rootView;
    this.tvCollect = tvCollect;
    this.tvDig = tvDig;
    this.tvLatest = tvLatest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater; with attachToParent true, a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.dialog_sort_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortTagBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "tvCollect";
      TextView tvCollect = rootView.findViewById(R.id.tv_collect);
      if (tvCollect == null) {
        break missingId;
      }

      missingId = "tvDig";
      TextView tvDig = rootView.findViewById(R.id.tv_dig);
      if (tvDig == null) {
        break missingId;
      }

      missingId = "tvLatest";
      TextView tvLatest = rootView.findViewById(R.id.tv_latest);
      if (tvLatest == null) {
        break missingId;
      }

      // Only reached once all three lookups succeeded. The cast of rootView requires the layout
      // root to be a LinearLayout.
      return new DialogSortTagBinding((LinearLayout) rootView, tvCollect, tvDig, tvLatest);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
