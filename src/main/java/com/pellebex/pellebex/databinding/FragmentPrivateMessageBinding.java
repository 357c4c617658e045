/*
 * Binds the fragment_private_message layout to its RelativeLayout root and four children: a
 * SmartRefreshLayout, a LinearLayout, a RecyclerView and a TextView. Both inflate paths end in
 * bind, which looks up the four IDs in order. bind builds the binding once all are found and
 * otherwise throws a NullPointerException naming the first missing field.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPrivateMessageBinding implements ViewBinding {
  /**
   * The view hierarchy root corresponding to this ViewBinding
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tip;

  private FragmentPrivateMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView recyclerView, @NonNull TextView tip) {
    this.rootView = rootView;
    this.layoutRefresh = layoutRefresh;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.tip = tip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root cast in bind; attaching
    // happens afterwards through addView when requested.
    View root = inflater.inflate(R.layout.fragment_private_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateMessageBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingView: {
      missingId = "layoutRefresh";
      // The view at layoutRefresh must be a SmartRefreshLayout or a subclass, or the assignment
      // throws ClassCastException.
      SmartRefreshLayout layoutRefresh = rootView.findViewById(R.id.layoutRefresh);
      if (layoutRefresh == null) {
        break missingView;
      }

      missingId = "llEmpty";
      // If ll_empty is missing, the break fires with missingId set to "llEmpty", and recyclerView
      // and tip are never looked up.
      LinearLayout llEmpty = rootView.findViewById(R.id.ll_empty);
      if (llEmpty == null) {
        break missingView;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingView;
      }

      missingId = "tip";
      TextView tip = rootView.findViewById(R.id.tip);
      if (tip == null) {
        break missingView;
      }

      // Runs only when all four views were found; the cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentPrivateMessageBinding((RelativeLayout) rootView, layoutRefresh, llEmpty,
          recyclerView, tip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
