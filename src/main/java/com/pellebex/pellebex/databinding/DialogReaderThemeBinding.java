/*
 * Gives typed access to the reader-theme dialog's controls. These are five background ImageViews,
 * one Button, and three SeekBars named for brightness, font size and spacing, each paired with add
 * and subtract ImageViews. Inflating dialog_reader_theme leads to bind, which resolves all fifteen
 * views by ID before calling the private constructor. The result is a holder of non-null final
 * references, or a NullPointerException naming the first view that could not be found.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class DialogReaderThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView background1;

  @NonNull
  public final ImageView background2;

  @NonNull
  public final ImageView background3;

  @NonNull
  public final ImageView background4;

  @NonNull
  public final ImageView background5;

  @NonNull
  public final Button btnSystem;

  @NonNull
  public final ImageView ivAddBright;

  @NonNull
  public final ImageView ivAddFontSize;

  @NonNull
  public final ImageView ivAddSpace;

  @NonNull
  public final ImageView ivSubBright;

  @NonNull
  public final ImageView ivSubFontSize;

  @NonNull
  public final ImageView ivSubSpace;

  @NonNull
  public final SeekBar seekbarBright;

  @NonNull
  public final SeekBar seekbarFontSize;

  @NonNull
  public final SeekBar seekbarSpace;

  /**
   * All sixteen parameters are stored one-to-one. Eleven of them are ImageViews, so their order
   * here must match the call in bind exactly; a swap would compile and silently wire the wrong
   * control.
   */
  private DialogReaderThemeBinding(@NonNull LinearLayout rootView, @NonNull ImageView background1,
      @NonNull ImageView background2, @NonNull ImageView background3,
      @NonNull ImageView background4, @NonNull ImageView background5, @NonNull Button btnSystem,
      @NonNull ImageView ivAddBright, @NonNull ImageView ivAddFontSize,
      @NonNull ImageView ivAddSpace, @NonNull ImageView ivSubBright,
      @NonNull ImageView ivSubFontSize, @NonNull ImageView ivSubSpace,
      @NonNull SeekBar seekbarBright, @NonNull SeekBar seekbarFontSize,
      @NonNull SeekBar seekbarSpace) {
    this.rootView = rootView;
    this.background1 = background1;
    this.background2 = background2;
    this.background3 = background3;
    this.background4 = background4;
    this.background5 = background5;
    this.btnSystem = btnSystem;
    this.ivAddBright = ivAddBright;
    this.ivAddFontSize = ivAddFontSize;
    this.ivAddSpace = ivAddSpace;
    this.ivSubBright = ivSubBright;
    this.ivSubFontSize = ivSubFontSize;
    this.ivSubSpace = ivSubSpace;
    this.seekbarBright = seekbarBright;
    this.seekbarFontSize = seekbarFontSize;
    this.seekbarSpace = seekbarSpace;
  }

  /**
   * Returns the LinearLayout passed to bind, which is the view to show; it is the view under which
   * all other fields were found.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReaderThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is not yet part of any
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReaderThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root, which bind needs
    // for its cast; passing the parent still lets the root take layout parameters from it.
    View root = inflater.inflate(R.layout.dialog_reader_theme, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, which is why a true attachToParent with a null
      // parent is not usable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReaderThemeBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always holds the name of the view currently being looked up. Example: if
    // iv_add_space is missing, the first eight lookups succeed and the exception reads "Missing
    // required view with ID: ivAddSpace".
    missingId: {
      missingId = "background1";
      ImageView background1 = rootView.findViewById(R.id.background1);
      if (background1 == null) {
        break missingId;
      }

      missingId = "background2";
      ImageView background2 = rootView.findViewById(R.id.background2);
      if (background2 == null) {
        break missingId;
      }

      missingId = "background3";
      ImageView background3 = rootView.findViewById(R.id.background3);
      if (background3 == null) {
        break missingId;
      }

      missingId = "background4";
      ImageView background4 = rootView.findViewById(R.id.background4);
      if (background4 == null) {
        break missingId;
      }

      missingId = "background5";
      ImageView background5 = rootView.findViewById(R.id.background5);
      if (background5 == null) {
        break missingId;
      }

      // btnSystem is the only Button here; findViewById's result is assigned as a Button, so a
      // view under btn_system of another type fails with ClassCastException rather than the null
      // check.
      missingId = "btnSystem";
      Button btnSystem = rootView.findViewById(R.id.btn_system);
      if (btnSystem == null) {
        break missingId;
      }

      missingId = "ivAddBright";
      ImageView ivAddBright = rootView.findViewById(R.id.iv_add_bright);
      if (ivAddBright == null) {
        break missingId;
      }

      missingId = "ivAddFontSize";
      ImageView ivAddFontSize = rootView.findViewById(R.id.iv_add_font_size);
      if (ivAddFontSize == null) {
        break missingId;
      }

      missingId = "ivAddSpace";
      ImageView ivAddSpace = rootView.findViewById(R.id.iv_add_space);
      if (ivAddSpace == null) {
        break missingId;
      }

      missingId = "ivSubBright";
      ImageView ivSubBright = rootView.findViewById(R.id.iv_sub_bright);
      if (ivSubBright == null) {
        break missingId;
      }

      missingId = "ivSubFontSize";
      ImageView ivSubFontSize = rootView.findViewById(R.id.iv_sub_font_size);
      if (ivSubFontSize == null) {
        break missingId;
      }

      missingId = "ivSubSpace";
      ImageView ivSubSpace = rootView.findViewById(R.id.iv_sub_space);
      if (ivSubSpace == null) {
        break missingId;
      }

      // The three SeekBars come last in lookup order; they are checked like every other view, so a
      // missing one stops bind just the same.
      missingId = "seekbarBright";
      SeekBar seekbarBright = rootView.findViewById(R.id.seekbar_bright);
      if (seekbarBright == null) {
        break missingId;
      }

      missingId = "seekbarFontSize";
      SeekBar seekbarFontSize = rootView.findViewById(R.id.seekbar_font_size);
      if (seekbarFontSize == null) {
        break missingId;
      }

      missingId = "seekbarSpace";
      SeekBar seekbarSpace = rootView.findViewById(R.id.seekbar_space);
      if (seekbarSpace == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogReaderThemeBinding((LinearLayout) rootView, background1, background2,
          background3, background4, background5, btnSystem, ivAddBright, ivAddFontSize, ivAddSpace,
          ivSubBright, ivSubFontSize, ivSubSpace, seekbarBright, seekbarFontSize, seekbarSpace);
    }
    // Only a break reaches this line; the success path returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
