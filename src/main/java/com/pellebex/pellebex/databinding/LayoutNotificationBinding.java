/*
 * Holds an image view and two text views inside a RelativeLayout. The inflate overloads build the
 * tree from R.layout.layout_notification and hand its root to bind. bind resolves ivLogo, tvAction
 * and tvName in that order and returns a full holder or throws a NullPointerException naming the
 * first missing view.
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

public final class LayoutNotificationBinding implements ViewBinding {
  /**
   * getRoot returns this root, already cast to RelativeLayout by bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvName;

  private LayoutNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvAction, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvAction = tvAction;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent; a
    // true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    // A failed lookup sets missingId and breaks out of this block to the throw; the return inside
    // is reached only when all three views were found.
    missingId: {
      // Lookup order fixes which name is reported: if ivLogo and tvName are both absent, only
      // ivLogo is named.
      final ImageView ivLogo = rootView.findViewById(R.id.ivLogo);
      if (ivLogo == null) {
        missingId = "ivLogo";
        break missingId;
      }
      final TextView tvAction = rootView.findViewById(R.id.tvAction);
      if (tvAction == null) {
        missingId = "tvAction";
        break missingId;
      }
      final TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }
      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new LayoutNotificationBinding((RelativeLayout) rootView, ivLogo, tvAction, tvName);
    }
    // With ivLogo found but R.id.tvAction absent, the message ends in "tvAction".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
