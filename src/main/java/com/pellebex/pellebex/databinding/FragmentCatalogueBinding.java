/*
 * Binds the fragment_catalogue layout, which has a LinearLayout root, to a RecyclerView and a tip
 * text view. Both inflate overloads end in bind, which looks up the list first and the tip second.
 * It returns a binding only when both are present and otherwise throws naming the first absent
 * field. Callers show the layout through getRoot and fill the list and tip through the fields.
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

public final class FragmentCatalogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTip;

  private FragmentCatalogueBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a container, so the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, so bind always receives the layout's own root
    // whether or not attaching follows.
    View root = inflater.inflate(R.layout.fragment_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogueBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.recycler_view;
      missingId = "recyclerView";
      // The search covers the root and all of its descendants, and the assignment casts the result
      // to RecyclerView.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      missingId = "tvTip";
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeeded, and the root is cast to
      // LinearLayout to match getRoot's return type.
      return new FragmentCatalogueBinding((LinearLayout) rootView, recyclerView, tvTip);
    }
    // If recycler_view resolves but tv_tip does not, the message ends with "tvTip".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
