/*
 * Binds the floating control panel layout to its LinearLayout root and one LinearLayout child, the
 * tools plate, using the same inflate-then-bind path as the other panel bindings. bind fails with
 * a NullPointerException naming toolsPlate when that child is missing.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ControlPanelFloatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toolsPlate;

  private ControlPanelFloatingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toolsPlate) {
    this.rootView = rootView;
    this.toolsPlate = toolsPlate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlPanelFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlPanelFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; attachment
    // follows only on request.
    View root = inflater.inflate(R.layout.control_panel_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlPanelFloatingBinding bind(@NonNull View rootView) {
    LinearLayout toolsPlate = rootView.findViewById(R.id.tools_plate);
    // Fails at bind time rather than leaving a null field, so every instance holds a non-null
    // tools plate.
    if (toolsPlate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("toolsPlate"));
    }

    // The root view must be a LinearLayout or the cast fails.
    return new ControlPanelFloatingBinding((LinearLayout) rootView, toolsPlate);
  }
}
