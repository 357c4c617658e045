/*
 * Binds the single RefreshRecyclerView of the activity_message_notification layout, together with
 * its LinearLayout root, to final fields. inflate builds the tree from that layout and hands the
 * root to bind. bind can also be used on an already inflated tree. If the child with ID
 * recyclerView is absent, bind throws a NullPointerException naming the field.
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
import com.pellebex.pellebex.widget.recycleview.RefreshRecyclerView;

public final class ActivityMessageNotificationBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind. A non-LinearLayout root throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's RefreshRecyclerView rather than the plain RecyclerView, so the element with
   * this ID must be of that class or the cast in bind fails.
   */
  @NonNull
  public final RefreshRecyclerView recyclerView;

  private ActivityMessageNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand on request. A true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_message_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageNotificationBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "recyclerView";
      RefreshRecyclerView recyclerView =
          (RefreshRecyclerView) rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when the one lookup succeeded.
      return new ActivityMessageNotificationBinding((LinearLayout) rootView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
