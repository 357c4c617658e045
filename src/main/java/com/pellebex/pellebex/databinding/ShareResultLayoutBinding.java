/*
 * Binds share_result_layout, a FrameLayout root with two TextViews named count and tips. inflate
 * creates the tree and passes it to bind, which finds both by ID or throws a NullPointerException
 * naming the first one missing.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ShareResultLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView tips;

  private ShareResultLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView count,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.count = count;
    this.tips = tips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, because there is no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters; the root is added by hand when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.share_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareResultLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, reported in the exception.
    String missingId;
    // count is checked first, so if both are missing the message names "count".
    missingId: {
      missingId = "count";
      TextView count = rootView.findViewById(R.id.count);
      if (count == null) {
        break missingId;
      }

      missingId = "tips";
      TextView tips = rootView.findViewById(R.id.tips);
      if (tips == null) {
        break missingId;
      }

      // Both TextViews exist; the cast needs a FrameLayout root.
      return new ShareResultLayoutBinding((FrameLayout) rootView, count, tips);
    }
    // Thrown only when a lookup returned null, with missingId naming that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
