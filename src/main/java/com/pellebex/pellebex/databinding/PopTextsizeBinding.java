/*
 * Holds typed references to the pop_textsize layout: a LinearLayout root with a cancel view and
 * three TextViews for big, common and small sizes. The inflate overloads create the tree and pass
 * its root to bind. bind resolves the four children in field order. It returns a binding only when
 * all four are present; otherwise it throws NullPointerException naming the first absent field.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class PopTextsizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btnCancel;

  /**
   * The three size views are held only as TextViews. This class attaches no click handling and
   * stores no size values, so callers supply both.
   */
  @NonNull
  public final TextView btnSizeBig;

  @NonNull
  public final TextView btnSizeCommon;

  @NonNull
  public final TextView btnSizeSmall;

  private PopTextsizeBinding(@NonNull LinearLayout rootView, @NonNull View btnCancel,
      @NonNull TextView btnSizeBig, @NonNull TextView btnSizeCommon,
      @NonNull TextView btnSizeSmall) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSizeBig = btnSizeBig;
    this.btnSizeCommon = btnSizeCommon;
    this.btnSizeSmall = btnSizeSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTextsizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTextsizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout parameters from it and keeps the
    // returned view as this layout's root.
    View root = inflater.inflate(R.layout.pop_textsize, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The single-argument inflate never
      // takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTextsizeBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "btnCancel";
      View btnCancel = rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnSizeBig";
      TextView btnSizeBig = rootView.findViewById(R.id.btnSizeBig);
      if (btnSizeBig == null) {
        break missingId;
      }

      missingId = "btnSizeCommon";
      TextView btnSizeCommon = rootView.findViewById(R.id.btnSizeCommon);
      // If btnSizeBig is present but btnSizeCommon is absent, missingId was last set to
      // "btnSizeCommon". The message then reads "Missing required view with ID: btnSizeCommon",
      // and btnSizeSmall is never looked up.
      if (btnSizeCommon == null) {
        break missingId;
      }

      missingId = "btnSizeSmall";
      TextView btnSizeSmall = rootView.findViewById(R.id.btnSizeSmall);
      if (btnSizeSmall == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once all four
      // views are found.
      return new PopTextsizeBinding((LinearLayout) rootView, btnCancel, btnSizeBig, btnSizeCommon,
          btnSizeSmall);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
