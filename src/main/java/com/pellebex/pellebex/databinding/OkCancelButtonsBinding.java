/*
 * Wraps the ok_cancel_buttons view tree, a LinearLayout holding a cancel and an OK button. It is
 * inflated on its own or bound from an existing view, as MissingNativeLibraryBinding.bind does for
 * its included button bar. bind looks up cancel before OK and throws a NullPointerException naming
 * the first missing field.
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

public final class OkCancelButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  private OkCancelButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OkCancelButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkCancelButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created unattached; with attachToParent true it is added to parent afterwards,
    // which then must be non-null.
    View root = inflater.inflate(R.layout.ok_cancel_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkCancelButtonsBinding bind(@NonNull View rootView) {
    // The first missing view's field name is recorded and the block is left.
    String missingId;
    missingId: {
      // Cancel is checked first, so a tree lacking both buttons reports cancelButton.
      Button cancelButton = rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        missingId = "cancelButton";
        break missingId;
      }
      Button okButton = rootView.findViewById(R.id.ok_button);
      if (okButton == null) {
        missingId = "okButton";
        break missingId;
      }
      // The root passed to bind must be a LinearLayout; when this class is used for an included
      // bar, that is the included view's own root.
      return new OkCancelButtonsBinding((LinearLayout) rootView, cancelButton, okButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
