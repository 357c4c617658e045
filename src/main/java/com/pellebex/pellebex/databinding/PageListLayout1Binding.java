/*
 * Wraps the page_list_layout1 view tree: a RelativeLayout root with a delete button, a search row
 * made of a text field, a sort icon and its container, and two list widgets. Both inflate
 * overloads create the tree and hand it to bind. bind resolves the six children in declaration
 * order and throws a NullPointerException naming the first missing field. Only then does it cast
 * the root and build the binding.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;
import com.pellebex.pellebex.widget.recycleview.RefreshRecyclerView;

public final class PageListLayout1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button delete;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * A RefreshRecyclerView found by the camel-case ID pageList, unlike pageList1, which comes from
   * the separate page_list ID.
   */
  @NonNull
  public final RefreshRecyclerView pageList;

  /**
   * A PageListLayout found by the page_list ID; error messages name it pageList1, the field name,
   * not the resource name.
   */
  @NonNull
  public final PageListLayout pageList1;

  private PageListLayout1Binding(@NonNull RelativeLayout rootView, @NonNull Button delete,
      @NonNull EditText etSearch, @NonNull ImageView ivSort, @NonNull LinearLayout llSearch,
      @NonNull RefreshRecyclerView pageList, @NonNull PageListLayout pageList1) {
    this.rootView = rootView;
    this.delete = delete;
    this.etSearch = etSearch;
    this.ivSort = ivSort;
    this.llSearch = llSearch;
    this.pageList = pageList;
    this.pageList1 = pageList1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageListLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageListLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView below, so with attachToParent true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.page_list_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageListLayout1Binding bind(@NonNull View rootView) {
    // The first missing view's field name is recorded and the block is left.
    String missingId;
    missingId: {
      Button delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        missingId = "delete";
        break missingId;
      }
      // These IDs are camel case, so for etSearch, ivSort, llSearch and pageList the field name in
      // an error message matches the resource name.
      EditText etSearch = rootView.findViewById(R.id.etSearch);
      if (etSearch == null) {
        missingId = "etSearch";
        break missingId;
      }
      ImageView ivSort = rootView.findViewById(R.id.ivSort);
      if (ivSort == null) {
        missingId = "ivSort";
        break missingId;
      }
      LinearLayout llSearch = rootView.findViewById(R.id.llSearch);
      if (llSearch == null) {
        missingId = "llSearch";
        break missingId;
      }
      RefreshRecyclerView pageList = rootView.findViewById(R.id.pageList);
      if (pageList == null) {
        missingId = "pageList";
        break missingId;
      }
      // Checked last, so with both list widgets absent the message names pageList, the earlier
      // one.
      PageListLayout pageList1 = rootView.findViewById(R.id.page_list);
      if (pageList1 == null) {
        missingId = "pageList1";
        break missingId;
      }
      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PageListLayout1Binding((RelativeLayout) rootView, delete, etSearch, ivSort,
          llSearch, pageList, pageList1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
