/*
 * Binds the dialog_message layout to its cancel, confirm and message TextViews; the layout's root
 * is an AutoLinearLayout from the com.zhy.autolayout library. inflate builds the tree and
 * delegates to bind. bind requires all three IDs to be present and the root to be an
 * AutoLinearLayout.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.zhy.autolayout.AutoLinearLayout;

@SuppressWarnings("ALL")
public final class DialogMessageBinding implements ViewBinding {
  /**
   * Typed as AutoLinearLayout, so getRoot returns that type and callers can use its methods
   * without a cast.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvMsg;

  private DialogMessageBinding(@NonNull AutoLinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true. The explicit addView below is
    // the only attach, which keeps the root from being added twice.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is missing
    String missingId;
    missingId: {
      missingId = "btnCancel";
      // The ID names here are identical to the field names, so the name in the exception message
      // matches the resource ID exactly.
      TextView btnCancel = (TextView) rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnConfirm";
      TextView btnConfirm = (TextView) rootView.findViewById(R.id.btnConfirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "tvMsg";
      TextView tvMsg = (TextView) rootView.findViewById(R.id.tvMsg);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is any type other than
      // AutoLinearLayout.
      return new DialogMessageBinding((AutoLinearLayout) rootView, btnCancel, btnConfirm, tvMsg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
