/*
 * Holds typed references to the reader_choice_font_size_layout layout: a LinearLayout root with
 * three size options, each stored as a TextView and a FrameLayout. Both inflate overloads build
 * the tree and pass its root to bind. bind resolves the six views in field order. It either
 * returns the binding or throws NullPointerException naming the first missing field.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ReaderChoiceFontSizeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView big;

  @NonNull
  public final FrameLayout bigLayout;

  /**
   * For the little pair, the FrameLayout is stored under little and the TextView under
   * littleLayout. That is the reverse of the big and mid pairs, so callers must use little as the
   * container and littleLayout as the text.
   */
  @NonNull
  public final FrameLayout little;

  @NonNull
  public final TextView littleLayout;

  @NonNull
  public final TextView mid;

  @NonNull
  public final FrameLayout midLayout;

  private ReaderChoiceFontSizeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView big,
      @NonNull FrameLayout bigLayout, @NonNull FrameLayout little, @NonNull TextView littleLayout,
      @NonNull TextView mid, @NonNull FrameLayout midLayout) {
    this.rootView = rootView;
    this.big = big;
    this.bigLayout = bigLayout;
    this.little = little;
    this.littleLayout = littleLayout;
    this.mid = mid;
    this.midLayout = midLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderChoiceFontSizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderChoiceFontSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching sets the root's layout parameters from it and keeps the
    // returned view as this layout's root.
    View root = inflater.inflate(R.layout.reader_choice_font_size_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderChoiceFontSizeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "big";
      TextView big = rootView.findViewById(R.id.big);
      if (big == null) {
        break missingId;
      }

      missingId = "bigLayout";
      // IDs are written in snake case, while the reported name is the camel-case field name. A
      // missing big_layout is therefore reported as "Missing required view with ID: bigLayout".
      FrameLayout bigLayout = rootView.findViewById(R.id.big_layout);
      if (bigLayout == null) {
        break missingId;
      }

      missingId = "little";
      // The variable type here must match the view class in the layout. Casting the found view to
      // FrameLayout fails if the layout puts another class under this ID.
      FrameLayout little = rootView.findViewById(R.id.little);
      if (little == null) {
        break missingId;
      }

      missingId = "littleLayout";
      TextView littleLayout = rootView.findViewById(R.id.little_layout);
      if (littleLayout == null) {
        break missingId;
      }

      missingId = "mid";
      TextView mid = rootView.findViewById(R.id.mid);
      if (mid == null) {
        break missingId;
      }

      missingId = "midLayout";
      FrameLayout midLayout = rootView.findViewById(R.id.mid_layout);
      if (midLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all six
      // views are found.
      return new ReaderChoiceFontSizeLayoutBinding((LinearLayout) rootView, big, bigLayout, little,
          littleLayout, mid, midLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
