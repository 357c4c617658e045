/*
 * Wraps the views of the reader_function_layout resource so callers reach its five TextViews
 * through final fields instead of repeated lookups. Either inflate overload creates the view tree
 * and hands it to bind. bind looks up each child by ID in a fixed order and builds the holder only
 * when all five are found. A caller that already holds an inflated tree can call bind directly,
 * but its root must be a LinearLayout because bind casts it.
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

public final class ReaderFunctionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addShuqian;

  @NonNull
  public final TextView backgroundColor;

  @NonNull
  public final TextView lookMulu;

  @NonNull
  public final TextView lookShuqian;

  @NonNull
  public final TextView textSize;

  private ReaderFunctionLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView addShuqian,
      @NonNull TextView backgroundColor, @NonNull TextView lookMulu, @NonNull TextView lookShuqian,
      @NonNull TextView textSize) {
    this.rootView = rootView;
    this.addShuqian = addShuqian;
    this.backgroundColor = backgroundColor;
    this.lookMulu = lookMulu;
    this.lookShuqian = lookShuqian;
    this.textSize = textSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand below; parent is still
    // passed so the root's layout parameters are built for it. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.reader_function_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderFunctionLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, reported in the exception.
    String missingId;
    // Each lookup first stores its field name in missingId, so a null result breaks out with that
    // name. For example, if add_shuqian is found but background_color is not, the exception names
    // "backgroundColor" and the later lookups never run.
    missingId: {
      missingId = "addShuqian";
      TextView addShuqian = rootView.findViewById(R.id.add_shuqian);
      if (addShuqian == null) {
        break missingId;
      }

      missingId = "backgroundColor";
      TextView backgroundColor = rootView.findViewById(R.id.background_color);
      if (backgroundColor == null) {
        break missingId;
      }

      missingId = "lookMulu";
      TextView lookMulu = rootView.findViewById(R.id.look_mulu);
      if (lookMulu == null) {
        break missingId;
      }

      missingId = "lookShuqian";
      TextView lookShuqian = rootView.findViewById(R.id.look_shuqian);
      if (lookShuqian == null) {
        break missingId;
      }

      missingId = "textSize";
      TextView textSize = rootView.findViewById(R.id.text_size);
      if (textSize == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ReaderFunctionLayoutBinding((LinearLayout) rootView, addShuqian, backgroundColor,
          lookMulu, lookShuqian, textSize);
    }
    // Reached only by a break, so missingId holds the field name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
