/*
 * Wraps the missing_native_library view tree: a scrolling root holding a text view and an included
 * OK/Cancel button bar. Inflating goes through bind, which finds the bar's root by ID and
 * delegates to OkCancelButtonsBinding.bind to build a nested binding. It then finds the text view
 * and casts the root to ScrollView. Callers reach the two buttons through
 * nativeLibraryMissingButtons rather than through fields of their own.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class MissingNativeLibraryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This is a nested binding for the included bar, not a view; its root is the view found under
   * native_library_missing_buttons.
   */
  @NonNull
  public final OkCancelButtonsBinding nativeLibraryMissingButtons;

  @NonNull
  public final TextView nativeLibraryMissingText;

  private MissingNativeLibraryBinding(@NonNull ScrollView rootView,
      @NonNull OkCancelButtonsBinding nativeLibraryMissingButtons,
      @NonNull TextView nativeLibraryMissingText) {
    this.rootView = rootView;
    this.nativeLibraryMissingButtons = nativeLibraryMissingButtons;
    this.nativeLibraryMissingText = nativeLibraryMissingText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MissingNativeLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissingNativeLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.missing_native_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissingNativeLibraryBinding bind(@NonNull View rootView) {
    // The first missing view's field name is recorded and the block is left.
    String missingId;
    missingId: {
      View nativeLibraryMissingButtons = rootView.findViewById(R.id.native_library_missing_buttons);
      if (nativeLibraryMissingButtons == null) {
        missingId = "nativeLibraryMissingButtons";
        break missingId;
      }
      // The nested binding is built before the text view is looked up. If the included bar lacks a
      // button, OkCancelButtonsBinding.bind throws with that button's field name, and the text
      // check is never reached.
      OkCancelButtonsBinding binding_nativeLibraryMissingButtons = OkCancelButtonsBinding.bind(nativeLibraryMissingButtons);
      TextView nativeLibraryMissingText = rootView.findViewById(R.id.native_library_missing_text);
      if (nativeLibraryMissingText == null) {
        missingId = "nativeLibraryMissingText";
        break missingId;
      }
      // The root must really be a ScrollView, or this cast throws ClassCastException instead of
      // the NullPointerException used for missing views.
      return new MissingNativeLibraryBinding((ScrollView) rootView,
          binding_nativeLibraryMissingButtons, nativeLibraryMissingText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
