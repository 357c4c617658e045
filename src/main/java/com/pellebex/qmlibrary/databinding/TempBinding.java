/*
 * Binds the temp layout and exposes the one child found by the data_view ID as a plain View, with
 * no type narrowing. inflate builds the tree unattached and passes it to bind, which throws naming
 * dataView if that ID is absent.
 */
package com.pellebex.qmlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.R;

public final class TempBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dataView;

  private TempBinding(@NonNull View rootView, @NonNull View dataView) {
    this.rootView = rootView;
    this.dataView = dataView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is deferred to addView, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "dataView";
      View dataView = rootView.findViewById(R.id.data_view);
      if (dataView == null) {
        break missingId;
      }

      // No cast is applied, so the layout's top view may be of any View type.
      return new TempBinding(rootView, dataView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
