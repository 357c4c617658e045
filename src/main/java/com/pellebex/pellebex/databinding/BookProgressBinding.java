/*
 * Binds the book_progress layout, a LinearLayout root holding two buttons, a SeekBar and a
 * TextView. The inflate overloads create the tree and pass it to bind, which finds the four
 * children by id. bind throws a NullPointerException naming the first one missing, and otherwise
 * builds an immutable holder.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class BookProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button3;

  @NonNull
  public final SeekBar navigationSlider;

  @NonNull
  public final TextView navigationText;

  private BookProgressBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull Button button3, @NonNull SeekBar navigationSlider,
      @NonNull TextView navigationText) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button3 = button3;
    this.navigationSlider = navigationSlider;
    this.navigationText = navigationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching happens below and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.book_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "button1";
      // button1 and button3 are looked up with the platform's android.R.id values, not app ids, so
      // the layout must declare those framework ids.
      Button button1 = rootView.findViewById(android.R.id.button1);
      if (button1 == null) {
        break missingId;
      }

      missingId = "button3";
      Button button3 = rootView.findViewById(android.R.id.button3);
      if (button3 == null) {
        break missingId;
      }

      // Checks stop at the first failure, so if both the slider and the text are absent, only
      // navigationSlider is reported.
      missingId = "navigationSlider";
      SeekBar navigationSlider = rootView.findViewById(R.id.navigation_slider);
      if (navigationSlider == null) {
        break missingId;
      }

      missingId = "navigationText";
      TextView navigationText = rootView.findViewById(R.id.navigation_text);
      if (navigationText == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout. Any other root type throws
      // ClassCastException after all four lookups have passed.
      return new BookProgressBinding((LinearLayout) rootView, button1, button3, navigationSlider,
          navigationText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
