/*
 * Binds the activity_import_book layout. Under a LinearLayout root it exposes the head view as
 * actionBar, the btnImport Button, the llPath LinearLayout, two RecyclerViews recyclerViewDir and
 * recyclerViewResult, and the TextViews tvPath and tvPre. Both inflate overloads inflate the
 * layout and defer to bind, which resolves the seven ids in order and throws on the first missing
 * one. The returned binding cannot be changed and holds the root for getRoot.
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

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public final class ActivityImportBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed HeadView although named actionBar; bind finds it by the action_bar id.
   */
  @NonNull
  public final HeadView actionBar;

  @NonNull
  public final Button btnImport;

  @NonNull
  public final LinearLayout llPath;

  @NonNull
  public final RecyclerView recyclerViewDir;

  @NonNull
  public final RecyclerView recyclerViewResult;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvPre;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private ActivityImportBookBinding(@NonNull LinearLayout rootView, @NonNull HeadView actionBar,
      @NonNull Button btnImport, @NonNull LinearLayout llPath,
      @NonNull RecyclerView recyclerViewDir, @NonNull RecyclerView recyclerViewResult,
      @NonNull TextView tvPath, @NonNull TextView tvPre) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnImport = btnImport;
    this.llPath = llPath;
    this.recyclerViewDir = recyclerViewDir;
    this.recyclerViewResult = recyclerViewResult;
    this.tvPath = tvPath;
    this.tvPre = tvPre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_import_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportBookBinding bind(@NonNull View rootView) {
    // On the first missing view, the binding field name is reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.action_bar;
      HeadView actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        missingId = "actionBar";
        break missingId;
      }

      id = R.id.btn_import;
      Button btnImport = rootView.findViewById(id);
      if (btnImport == null) {
        missingId = "btnImport";
        break missingId;
      }

      id = R.id.ll_path;
      LinearLayout llPath = rootView.findViewById(id);
      if (llPath == null) {
        missingId = "llPath";
        break missingId;
      }

      id = R.id.recycler_view_dir;
      // The two RecyclerViews are told apart only by id. Swapping recycler_view_dir and
      // recycler_view_result in the layout would swap the fields without raising any error.
      RecyclerView recyclerViewDir = rootView.findViewById(id);
      if (recyclerViewDir == null) {
        missingId = "recyclerViewDir";
        break missingId;
      }

      id = R.id.recycler_view_result;
      RecyclerView recyclerViewResult = rootView.findViewById(id);
      if (recyclerViewResult == null) {
        missingId = "recyclerViewResult";
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = rootView.findViewById(id);
      if (tvPath == null) {
        missingId = "tvPath";
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = rootView.findViewById(id);
      if (tvPre == null) {
        missingId = "tvPre";
        break missingId;
      }

      return new ActivityImportBookBinding((LinearLayout) rootView, actionBar, btnImport, llPath,
          recyclerViewDir, recyclerViewResult, tvPath, tvPre);
    }
    // The message names the field: a missing tv_pre is reported as tvPre, after six lookups
    // succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
