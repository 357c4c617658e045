/*
 * Binds item_biaoqian: a LinearLayout root and its TextView tvBiaoqian, resolved once in bind and
 * exposed as a final field.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ItemBiaoqianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBiaoqian;

  private ItemBiaoqianBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBiaoqian) {
    this.rootView = rootView;
    this.tvBiaoqian = tvBiaoqian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBiaoqianBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBiaoqianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this root instead of the parent; a requested attach is
    // done separately by addView.
    View root = inflater.inflate(R.layout.item_biaoqian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBiaoqianBinding bind(@NonNull View rootView) {
    // A missing tv_biaoqian is reported as tvBiaoqian through a direct throw, with no labeled
    // block since only one view is checked.
    TextView tvBiaoqian = rootView.findViewById(R.id.tv_biaoqian);
    if (tvBiaoqian == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvBiaoqian"));
    }
    return new ItemBiaoqianBinding((LinearLayout) rootView, tvBiaoqian);
  }
}
