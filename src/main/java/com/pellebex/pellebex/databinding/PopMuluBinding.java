/*
 * Holds typed references to the pop_mulu layout: a LinearLayout root containing a cancel view, a
 * RecyclerView and a TextView. Both inflate overloads create the tree and feed its root to bind.
 * bind looks the three children up in field order and throws NullPointerException naming the first
 * one not found.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class PopMuluBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btnCancel;

  /**
   * Only the view reference is kept here. No adapter or layout manager is set in this class, so
   * callers must attach both before any rows can appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;

  private PopMuluBinding(@NonNull LinearLayout rootView, @NonNull View btnCancel,
      @NonNull RecyclerView recyclerView, @NonNull TextView text) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.recyclerView = recyclerView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMuluBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMuluBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root its layout parameters from
    // the parent and returns the layout's own root.
    View root = inflater.inflate(R.layout.pop_mulu, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent. The single-argument inflate passes
      // false and never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMuluBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "btnCancel";
      View btnCancel = rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "text";
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException after all three lookups.
      return new PopMuluBinding((LinearLayout) rootView, btnCancel, recyclerView, text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
