/*
 * Binds the shouchang_and_zan_linear layout to three Buttons and a nested LinearLayout under a
 * LinearLayout root. inflate produces the tree, and bind confirms each child by resource ID in
 * field order. It constructs the binding only when all four are found; otherwise it throws a
 * NullPointerException naming the first missing field.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ShouchangAndZanLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownLoad;

  /**
   * A LinearLayout inside the root, separate from the root view returned by getRoot.
   */
  @NonNull
  public final LinearLayout downLayout;

  /**
   * Here good is a Button, while the shopping detail head binding holds a view named good as a
   * TextView.
   */
  @NonNull
  public final Button good;

  @NonNull
  public final Button shouchang;

  private ShouchangAndZanLinearBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDownLoad, @NonNull LinearLayout downLayout, @NonNull Button good,
      @NonNull Button shouchang) {
    this.rootView = rootView;
    this.btnDownLoad = btnDownLoad;
    this.downLayout = downLayout;
    this.good = good;
    this.shouchang = shouchang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShouchangAndZanLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShouchangAndZanLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's own LinearLayout, which bind's
    // cast requires.
    View root = inflater.inflate(R.layout.shouchang_and_zan_linear, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShouchangAndZanLinearBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String id;
    // With btnDownLoad missing, the block breaks at once with id set to "btnDownLoad", and the
    // other three views are not searched.
    missingId: {
      id = "btnDownLoad";
      Button btnDownLoad = rootView.findViewById(R.id.btnDownLoad);
      if (btnDownLoad == null) {
        break missingId;
      }

      id = "downLayout";
      LinearLayout downLayout = rootView.findViewById(R.id.downLayout);
      if (downLayout == null) {
        break missingId;
      }

      id = "good";
      Button good = rootView.findViewById(R.id.good);
      if (good == null) {
        break missingId;
      }

      id = "shouchang";
      Button shouchang = rootView.findViewById(R.id.shouchang);
      if (shouchang == null) {
        break missingId;
      }

      return new ShouchangAndZanLinearBinding((LinearLayout) rootView, btnDownLoad, downLayout,
          good, shouchang);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
