/*
 * Binds the item_home_biaoqian layout, a LinearLayout root with a single text view. Both inflate
 * overloads route through bind, which finds that view or throws.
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

public final class ItemHomeBiaoqianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBiaoqian;

  /**
   * The constructor is private, so an instance exists only once bind has found the text view.
   */
  private ItemHomeBiaoqianBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBiaoqian) {
    this.rootView = rootView;
    this.tvBiaoqian = tvBiaoqian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBiaoqianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBiaoqianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching. If attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.item_home_biaoqian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBiaoqianBinding bind(@NonNull View rootView) {
    // With just one required view, a plain null check stands in for the labeled block. The message
    // uses the field name, tvBiaoqian, rather than the resource ID, tv_biaoqian.
    TextView tvBiaoqian = (TextView) rootView.findViewById(R.id.tv_biaoqian);
    if (tvBiaoqian == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvBiaoqian"));
    }

    // The root must be a LinearLayout, or this cast throws a ClassCastException.
    return new ItemHomeBiaoqianBinding((LinearLayout) rootView, tvBiaoqian);
  }
}
