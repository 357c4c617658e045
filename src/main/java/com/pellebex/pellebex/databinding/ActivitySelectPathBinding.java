/*
 * Binds R.layout.activity_select_path, whose root must be a LinearLayout, to five public fields: a
 * HeadView, an inner LinearLayout, a RecyclerView and two TextViews. Both inflate overloads lead
 * into bind, which resolves the children in a fixed order and constructs the instance only after
 * every lookup succeeds.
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

public final class ActivitySelectPathBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView actionBar;

  @NonNull
  public final LinearLayout llPath;

  @NonNull
  public final RecyclerView recyclerViewDir;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvPre;

  /**
   * Private, so every instance comes from bind and holds only views that were found.
   */
  private ActivitySelectPathBinding(@NonNull LinearLayout rootView, @NonNull HeadView actionBar,
      @NonNull LinearLayout llPath, @NonNull RecyclerView recyclerViewDir,
      @NonNull TextView tvPath, @NonNull TextView tvPre) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.llPath = llPath;
    this.recyclerViewDir = recyclerViewDir;
    this.tvPath = tvPath;
    this.tvPre = tvPre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPathBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root is detached and its layout_
    // attributes are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPathBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name reported if the view is missing.
    int id;
    String missingId;
    // Control leaves this labeled block either by returning a binding or by break, which falls
    // through to the throw. The first failing lookup wins, so if both ll_path and tv_pre are
    // absent, the message names only llPath.
    missingId: {
      id = R.id.action_bar;
      // The reported text is the Java field name, not the resource name: a missing R.id.action_bar
      // yields "Missing required view with ID: actionBar".
      missingId = "actionBar";
      HeadView actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.ll_path;
      missingId = "llPath";
      LinearLayout llPath = rootView.findViewById(id);
      if (llPath == null) {
        break missingId;
      }

      id = R.id.recycler_view_dir;
      missingId = "recyclerViewDir";
      RecyclerView recyclerViewDir = rootView.findViewById(id);
      if (recyclerViewDir == null) {
        break missingId;
      }

      id = R.id.tv_path;
      missingId = "tvPath";
      TextView tvPath = rootView.findViewById(id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      missingId = "tvPre";
      TextView tvPre = rootView.findViewById(id);
      if (tvPre == null) {
        break missingId;
      }

      return new ActivitySelectPathBinding((LinearLayout) rootView, actionBar, llPath,
          recyclerViewDir, tvPath, tvPre);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
