/*
 * Holds typed references to the pop_bgcolor layout: a LinearLayout root with a cancel view and
 * four TextViews named color1 to color4. The inflate overloads build the tree and hand its root to
 * bind. bind resolves the five children in field order and returns a binding only when all are
 * present. Otherwise it throws NullPointerException naming the first absent field.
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

public final class PopBgcolorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btnCancel;

  /**
   * The four color TextViews are plain references found by their own IDs. Nothing in this class
   * links a field to a particular color value.
   */
  @NonNull
  public final TextView color1;

  @NonNull
  public final TextView color2;

  @NonNull
  public final TextView color3;

  @NonNull
  public final TextView color4;

  private PopBgcolorBinding(@NonNull LinearLayout rootView, @NonNull View btnCancel,
      @NonNull TextView color1, @NonNull TextView color2, @NonNull TextView color3,
      @NonNull TextView color4) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBgcolorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBgcolorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout parameters and
    // keeps the returned view as this layout's root.
    View root = inflater.inflate(R.layout.pop_bgcolor, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The one-argument overload always passes
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBgcolorBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "btnCancel";
      View btnCancel = rootView.findViewById(R.id.btnCancel);
      // Lookups stop at the first missing view. With both btnCancel and color3 absent, the message
      // names only btnCancel, because that check runs first.
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "color1";
      TextView color1 = rootView.findViewById(R.id.color1);
      if (color1 == null) {
        break missingId;
      }

      missingId = "color2";
      TextView color2 = rootView.findViewById(R.id.color2);
      if (color2 == null) {
        break missingId;
      }

      missingId = "color3";
      TextView color3 = rootView.findViewById(R.id.color3);
      if (color3 == null) {
        break missingId;
      }

      missingId = "color4";
      TextView color4 = rootView.findViewById(R.id.color4);
      if (color4 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once all five
      // lookups have passed.
      return new PopBgcolorBinding((LinearLayout) rootView, btnCancel, color1, color2, color3,
          color4);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
