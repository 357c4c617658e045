/*
 * Wraps the fragment_shuqian layout, a LinearLayout root holding a delete Button, an empty-state
 * LinearLayout, an included page layout, a RecyclerView, a SmartRefreshLayout and a tip TextView.
 * Both inflate overloads create the root and pass it to bind, which finds each child by id in
 * field order. The included layout is found as a plain View and wrapped in its own
 * LayoutPageBinding, so callers reach its views through llPage rather than directly. The
 * constructor runs only once all six lookups succeed.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentShuqianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button delete;

  @NonNull
  public final LinearLayout llNodata;

  /**
   * Holds the binding for the included layout, not a view, so this binding's root and llPage's
   * root are separate objects.
   */
  @NonNull
  public final LayoutPageBinding llPage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tip;

  private FragmentShuqianBinding(@NonNull LinearLayout rootView, @NonNull Button delete,
      @NonNull LinearLayout llNodata, @NonNull LayoutPageBinding llPage,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.delete = delete;
    this.llNodata = llNodata;
    this.llPage = llPage;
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
  public static FragmentShuqianBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add the root to a view group
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShuqianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root because attachToParent is false here, which bind needs; attaching is
    // done afterwards by hand.
    View root = inflater.inflate(R.layout.fragment_shuqian, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShuqianBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "delete";
      Button delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      missingId = "llNodata";
      LinearLayout llNodata = rootView.findViewById(R.id.ll_nodata);
      if (llNodata == null) {
        break missingId;
      }

      missingId = "llPage";
      // Looked up as a plain View because the included layout's root type is left to
      // LayoutPageBinding.
      View llPage = rootView.findViewById(R.id.llPage);
      if (llPage == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include root is found, before recyclerView,
      // refreshLayout and tip are looked up.
      LayoutPageBinding binding_llPage = LayoutPageBinding.bind(llPage);

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "tip";
      TextView tip = rootView.findViewById(R.id.tip);
      if (tip == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; the nested binding
      // is passed in place of a raw view.
      return new FragmentShuqianBinding((LinearLayout) rootView, delete, llNodata, binding_llPage,
          recyclerView, refreshLayout, tip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
