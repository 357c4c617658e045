/*
 * Binds the animation_speed_dialog tree, a ScrollView that holds a single SeekBar. Inflating or
 * binding an existing view both end in bind, which needs only that one slider to be present. The
 * result exposes the slider for reading and setting its position.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class AnimationSpeedDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SeekBar animationSpeedSlider;

  private AnimationSpeedDialogBinding(@NonNull ScrollView rootView,
      @NonNull SeekBar animationSpeedSlider) {
    this.rootView = rootView;
    this.animationSpeedSlider = animationSpeedSlider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationSpeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the manual addView below does the attaching. A true flag
    // with a null parent therefore throws a NullPointerException.
    View root = inflater.inflate(R.layout.animation_speed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationSpeedDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // With a single lookup, the only possible failure message is "Missing required view with ID:
    // animationSpeedSlider".
    missingId: {
      id = R.id.animation_speed_slider;
      missingId = "animationSpeedSlider";
      SeekBar animationSpeedSlider = rootView.findViewById(id);
      if (animationSpeedSlider == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with a ClassCastException.
      return new AnimationSpeedDialogBinding((ScrollView) rootView, animationSpeedSlider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
