/*
 * Binds the dialog_reader_bgcolor layout: four TextViews, color1 to color4, under an
 * AutoRelativeLayout root. The inflate methods inflate the layout and pass the root to bind. bind
 * searches the four IDs in numeric order and builds the binding only when every one is present.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.zhy.autolayout.AutoRelativeLayout;

@SuppressWarnings("ALL")
public final class DialogReaderBgcolorBinding implements ViewBinding {
  /**
   * The root type comes from com.zhy.autolayout; getRoot returns it with that type, so callers
   * need no cast.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * The four color fields are separate final references. Nothing here groups them, so code that
   * picks one by index has to map positions to fields itself.
   */
  @NonNull
  public final TextView color1;

  @NonNull
  public final TextView color2;

  @NonNull
  public final TextView color3;

  @NonNull
  public final TextView color4;

  private DialogReaderBgcolorBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull TextView color1, @NonNull TextView color2, @NonNull TextView color3,
      @NonNull TextView color4) {
    this.rootView = rootView;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReaderBgcolorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReaderBgcolorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reader_bgcolor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReaderBgcolorBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is missing
    String missingId;
    // Example: if color3 is absent, the break leaves missingId as "color3" and the exception text
    // ends in "color3"; color4 is not checked.
    missingId: {
      missingId = "color1";
      TextView color1 = (TextView) rootView.findViewById(R.id.color1);
      if (color1 == null) {
        break missingId;
      }

      missingId = "color2";
      TextView color2 = (TextView) rootView.findViewById(R.id.color2);
      if (color2 == null) {
        break missingId;
      }

      missingId = "color3";
      TextView color3 = (TextView) rootView.findViewById(R.id.color3);
      if (color3 == null) {
        break missingId;
      }

      missingId = "color4";
      TextView color4 = (TextView) rootView.findViewById(R.id.color4);
      if (color4 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not an
      // AutoRelativeLayout.
      return new DialogReaderBgcolorBinding((AutoRelativeLayout) rootView, color1, color2, color3,
          color4);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
