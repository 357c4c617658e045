/*
 * Holds typed references to the reader_choice_color_layout layout: a LinearLayout root with a
 * RadioGroup and four RadioButtons named green, purple, white and yellow. The inflate overloads
 * build the tree and pass its root to bind. bind finds the five views in the alphabetical order of
 * their field names. The first view not found ends the lookups, and the thrown
 * NullPointerException names it.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ReaderChoiceColorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton green;

  @NonNull
  public final RadioButton purple;

  /**
   * The group is held separately from the buttons. Each lookup searches the whole tree from the
   * root, so bind does not check that the four buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton white;

  @NonNull
  public final RadioButton yellow;

  private ReaderChoiceColorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton green, @NonNull RadioButton purple, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton white, @NonNull RadioButton yellow) {
    this.rootView = rootView;
    this.green = green;
    this.purple = purple;
    this.radioGroup = radioGroup;
    this.white = white;
    this.yellow = yellow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderChoiceColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderChoiceColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root its layout parameters and returns
    // this layout's root.
    View root = inflater.inflate(R.layout.reader_choice_color_layout, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent. The one-argument inflate passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderChoiceColorLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "green";
      RadioButton green = rootView.findViewById(R.id.green);
      if (green == null) {
        break missingId;
      }

      missingId = "purple";
      RadioButton purple = rootView.findViewById(R.id.purple);
      if (purple == null) {
        break missingId;
      }

      missingId = "radioGroup";
      RadioGroup radioGroup = rootView.findViewById(R.id.radioGroup);
      if (radioGroup == null) {
        // Because radioGroup is checked third, a layout missing both the group and white reports
        // radioGroup.
        break missingId;
      }

      missingId = "white";
      RadioButton white = rootView.findViewById(R.id.white);
      if (white == null) {
        break missingId;
      }

      missingId = "yellow";
      RadioButton yellow = rootView.findViewById(R.id.yellow);
      if (yellow == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all five
      // lookups pass.
      return new ReaderChoiceColorLayoutBinding((LinearLayout) rootView, green, purple, radioGroup,
          white, yellow);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
