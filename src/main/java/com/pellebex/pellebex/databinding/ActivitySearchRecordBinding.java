/*
 * Gives typed access to the search-history screen built from the activity_search_record layout. It
 * covers the title bar, the search field, a flexbox container, a back image, a history section and
 * two text views. inflate produces the view tree and passes its root to bind. bind finds the seven
 * children by ID and wraps them with the LinearLayout root in an immutable holder. Any missing
 * child aborts binding with an exception that names it.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.pellebex.pellebex.R;

public final class ActivitySearchRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSearch;

  private ActivitySearchRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull EditText etSearch,
      @NonNull FlexboxLayout flexboxLayout, @NonNull ImageView ivBack,
      @NonNull LinearLayout llHistory, @NonNull TextView tvClear, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.etSearch = etSearch;
    this.flexboxLayout = flexboxLayout;
    this.ivBack = ivBack;
    this.llHistory = llHistory;
    this.tvClear = tvClear;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attach stays false so the returned view is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_search_record, parent, false);
    // Setting attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchRecordBinding bind(@NonNull View rootView) {
    // Each lookup that comes back null jumps to the error below.
    int id;
    String missingName;
    // The first lookup to return null ends the block, and missingName then holds that field's
    // name. If clTitleBar is missing, no other view is checked.
    missingId: {
      id = R.id.clTitleBar;
      missingName = "clTitleBar";
      ConstraintLayout clTitleBar = rootView.findViewById(id);
      if (clTitleBar == null) {
        break missingId;
      }

      // This layout uses the resource ID et_search, while the field is etSearch.
      id = R.id.et_search;
      missingName = "etSearch";
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      missingName = "flexboxLayout";
      // The view at flexboxLayout must be a FlexboxLayout, or the assignment throws
      // ClassCastException.
      FlexboxLayout flexboxLayout = rootView.findViewById(id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      missingName = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_history;
      missingName = "llHistory";
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      missingName = "tvClear";
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_search;
      missingName = "tvSearch";
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // tvClear and tvSearch are both TextViews, so their order here must match the constructor's
      // parameters to land in the right fields.
      return new ActivitySearchRecordBinding((LinearLayout) rootView, clTitleBar, etSearch,
          flexboxLayout, ivBack, llHistory, tvClear, tvSearch);
    }
    // The message carries the field name, such as llHistory, not the resource name ll_history.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
