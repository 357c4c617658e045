/*
 * Binds the fragment_rank layout, holding its LinearLayout root, a LinearLayout, a RecyclerView
 * and two TextViews. inflate hands the inflated root to bind, which resolves the four IDs in order
 * and constructs the binding only when none is missing.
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

public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFilter1;

  @NonNull
  public final TextView tvFilter2;

  /**
   * Private, so every instance comes from bind with all four child references already checked for
   * null.
   */
  private FragmentRankBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFilter,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvFilter1, @NonNull TextView tvFilter2) {
    this.rootView = rootView;
    this.llFilter = llFilter;
    this.recyclerView = recyclerView;
    this.tvFilter1 = tvFilter1;
    this.tvFilter2 = tvFilter2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached to get the layout root back; a requested attach is done by
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingView: {
      missingId = "llFilter";
      // The reported names here match the layout IDs exactly, so a missing llFilter produces the
      // message "Missing required view with ID: llFilter".
      LinearLayout llFilter = rootView.findViewById(R.id.llFilter);
      if (llFilter == null) {
        break missingView;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingView;
      }

      missingId = "tvFilter1";
      TextView tvFilter1 = rootView.findViewById(R.id.tvFilter1);
      if (tvFilter1 == null) {
        break missingView;
      }

      missingId = "tvFilter2";
      TextView tvFilter2 = rootView.findViewById(R.id.tvFilter2);
      if (tvFilter2 == null) {
        break missingView;
      }

      // Reached after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentRankBinding((LinearLayout) rootView, llFilter, recyclerView, tvFilter1,
          tvFilter2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
