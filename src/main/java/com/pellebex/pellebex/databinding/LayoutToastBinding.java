/*
 * Binds one TextView, tvContent, inside a ConstraintLayout root. The inflate overloads create the
 * tree from R.layout.layout_toast and hand its root to bind, which returns the holder or throws a
 * NullPointerException naming tvContent when that view is missing.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class LayoutToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  private LayoutToastBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached, without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater's return value the layout root; the manual addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastBinding bind(@NonNull View rootView) {
    // Reports the required view by name if it is missing.
    int id;
    missingId: {
      // The ID is used only for the lookup; the error message carries the field name instead.
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      // A null result breaks past the return to the throw after the block.
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutToastBinding((ConstraintLayout) rootView, tvContent);
    }
    String missingId = "tvContent";
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
