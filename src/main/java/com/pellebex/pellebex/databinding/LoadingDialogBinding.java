/*
 * Binds an ImageView and a TextView inside a RelativeLayout root. The inflate overloads create the
 * tree from R.layout.loading_dialog and hand its root to bind, which looks up loadingimg and then
 * tipTextView. bind returns a full holder, or throws a NullPointerException naming the first view
 * it could not find.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class LoadingDialogBinding implements ViewBinding {
  /**
   * getRoot returns this root, cast to RelativeLayout when bind built the holder.
   */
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
    // Without a parent the root comes back unattached; the caller must place it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root instead of the parent; a true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    // A failed lookup stores the field name and breaks out to the throw; only when both views are
    // found does the holder get built.
    missingId: {
      final ImageView loadingimg = rootView.findViewById(R.id.loadingimg);
      if (loadingimg == null) {
        missingId = "loadingimg";
        break missingId;
      }
      // Checked second, so it is reported only when loadingimg was found.
      final TextView tipTextView = rootView.findViewById(R.id.tipTextView);
      if (tipTextView == null) {
        missingId = "tipTextView";
        break missingId;
      }
      // A root other than RelativeLayout makes this cast throw ClassCastException.
      return new LoadingDialogBinding((RelativeLayout) rootView, loadingimg, tipTextView);
    }
    // If both views are absent, the message names only loadingimg, because the lookup stops at the
    // first gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
