/*
 * Gives typed access to the header, list and select-all text of the activity_select_download_file
 * layout. inflate builds the view tree and finishes through bind. bind resolves the three children
 * by ID in a fixed order and wraps them with the LinearLayout root in an immutable holder. The
 * first child that cannot be found stops binding, and the exception reports that child's field
 * name.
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

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public final class ActivitySelectDownloadFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSelectAll;

  private ActivitySelectDownloadFileBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView actionBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDownloadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return the parent, so it stays false, and the parent is
    // used only for layout parameters.
    View root = inflater.inflate(R.layout.activity_select_download_file, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDownloadFileBinding bind(@NonNull View rootView) {
    // Each lookup that comes back null jumps to the error below.
    int id;
    String missingName;
    missingId: {
      // The field is named actionBar, but its type is HeadView, so the view at action_bar must be
      // a HeadView or subclass.
      id = R.id.action_bar;
      missingName = "actionBar";
      HeadView actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is the last lookup, so if only tvSelectAll is missing, the exception names
      // tvSelectAll.
      id = R.id.tvSelectAll;
      missingName = "tvSelectAll";
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ActivitySelectDownloadFileBinding((LinearLayout) rootView, actionBar, recyclerView,
          tvSelectAll);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
