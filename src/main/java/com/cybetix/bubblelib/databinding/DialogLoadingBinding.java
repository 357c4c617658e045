/*
 * Binds the dialog_loading layout, a ConstraintLayout root holding an AVLoadingIndicatorView with
 * id ivLoading, to typed fields. inflate builds the tree and passes it to bind, which looks the
 * indicator up and throws with its id if it is absent.
 */
package com.cybetix.bubblelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybetix.bubblelib.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView ivLoading;

  private DialogLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView ivLoading) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    String missingId;
    missing: {
      missingId = "ivLoading";
      AVLoadingIndicatorView ivLoading = rootView.findViewById(R.id.ivLoading);
      if (ivLoading == null) {
        break missing;
      }

      // Only reached when the indicator exists. The root must be a ConstraintLayout or the cast
      // throws.
      return new DialogLoadingBinding((ConstraintLayout) rootView, ivLoading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
