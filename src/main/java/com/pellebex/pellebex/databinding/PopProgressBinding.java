/*
 * Holds typed references to the pop_progress layout: a LinearLayout root with a cancel view, a
 * SeekBar and a TextView for progress text. The inflate overloads build the tree and pass its root
 * to bind. bind finds the three children by ID in field order and throws naming the first missing
 * one.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class PopProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btnCancel;

  /**
   * The SeekBar keeps whatever range the layout gives it. This class sets no listener and does not
   * connect the bar to tvProgress, so the caller must do both.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvProgress;

  private PopProgressBinding(@NonNull LinearLayout rootView, @NonNull View btnCancel,
      @NonNull SeekBar seekBar, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.seekBar = seekBar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, so the returned view is this layout's
    // root, not the parent.
    View root = inflater.inflate(R.layout.pop_progress, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "btnCancel";
      View btnCancel = rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "seekBar";
      SeekBar seekBar = rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      missingId = "tvProgress";
      TextView tvProgress = rootView.findViewById(R.id.tvProgress);
      if (tvProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after seekBar and
      // tvProgress are found.
      return new PopProgressBinding((LinearLayout) rootView, btnCancel, seekBar, tvProgress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
