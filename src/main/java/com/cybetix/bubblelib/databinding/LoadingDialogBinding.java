/*
 * Binds the loading_dialog layout, a RelativeLayout root with an ImageView loadingimg and a
 * TextView tipTextView, to typed fields. inflate builds the tree and defers to bind, which checks
 * both ids in that order and throws with the first one missing.
 */
package com.cybetix.bubblelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.bubblelib.R;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingimg;

  @NonNull
  public final TextView tipTextView;

  private LoadingDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loadingimg,
      @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.loadingimg = loadingimg;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only shapes layout params. addView below attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    String missingId;
    missing: {
      // missingId tracks the id being resolved, so if loadingimg is found but tipTextView is not,
      // the message names tipTextView.
      missingId = "loadingimg";
      ImageView loadingimg = rootView.findViewById(R.id.loadingimg);
      if (loadingimg == null) {
        break missing;
      }

      missingId = "tipTextView";
      TextView tipTextView = rootView.findViewById(R.id.tipTextView);
      if (tipTextView == null) {
        break missing;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new LoadingDialogBinding((RelativeLayout) rootView, loadingimg, tipTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
