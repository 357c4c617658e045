/*
 * Resolves the four child views of the fragment_book_dynamic layout into final fields on a
 * LinearLayout root: a no-data container, a RecyclerView, a SmartRefreshLayout from the scwang
 * library and a tip text. Both inflate overloads lead to bind, which looks the children up in a
 * fixed order and then either builds the binding or throws. An instance therefore never carries a
 * null field. Callers place getRoot into their screen and drive the list, refresh and empty state
 * through the fields.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentBookDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tip;

  private FragmentBookDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNodata, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tip) {
    this.rootView = rootView;
    this.llNodata = llNodata;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated detached and without a parent, so the caller must attach getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is a separate step, so bind
    // always receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_book_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookDynamicBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.ll_nodata;
      missingId = "llNodata";
      // findViewById searches the root and all of its descendants, so a view nested several levels
      // deep is still found from this single root.
      LinearLayout llNodata = rootView.findViewById(id);
      if (llNodata == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      missingId = "refreshLayout";
      // Because findViewById returns a generic type, assigning it to this variable inserts a cast.
      // A widget of another class under this ID would fail with ClassCastException on this line.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tip;
      missingId = "tip";
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // This line runs only after all four lookups succeed, and the root is cast to LinearLayout
      // to match the stored field.
      return new FragmentBookDynamicBinding((LinearLayout) rootView, llNodata, recyclerView,
          refreshLayout, tip);
    }
    // If the layout has ll_nodata but lacks recyclerView, the second check breaks out and the
    // message ends with "recyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
