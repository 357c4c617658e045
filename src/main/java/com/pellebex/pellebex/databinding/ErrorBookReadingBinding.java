/*
 * Gives typed access to the views of the error_book_reading layout, whose root is a ScrollView
 * holding a text view and an included OK/cancel button group. Both inflate overloads end in bind,
 * and a caller that already has the inflated root can call bind directly. bind resolves every
 * child once, so later code reads the public fields instead of searching the view tree again. The
 * included button group is wrapped in its own OkCancelButtonsBinding rather than exposed as a
 * plain View.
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

public final class ErrorBookReadingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This is the nested binding for the included button layout, so its buttons are reached through
   * this object rather than directly from the root.
   */
  @NonNull
  public final OkCancelButtonsBinding errorBookReadingButtons;

  @NonNull
  public final TextView errorBookReadingText;

  private ErrorBookReadingBinding(@NonNull ScrollView rootView,
      @NonNull OkCancelButtonsBinding errorBookReadingButtons,
      @NonNull TextView errorBookReadingText) {
    this.rootView = rootView;
    this.errorBookReadingButtons = errorBookReadingButtons;
    this.errorBookReadingText = errorBookReadingText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBookReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorBookReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets it build layout parameters from
    // the parent without adding the view. Attachment is done separately below, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.error_book_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBookReadingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.error_book_reading_buttons;
      missingId = "errorBookReadingButtons";
      View errorBookReadingButtons = rootView.findViewById(id);
      if (errorBookReadingButtons == null) {
        break missingId;
      }
      // The included layout's root is bound as a unit by its own binding class, which runs its own
      // missing-view checks before the text view is looked up here.
      OkCancelButtonsBinding binding_errorBookReadingButtons = OkCancelButtonsBinding.bind(errorBookReadingButtons);

      id = R.id.error_book_reading_text;
      missingId = "errorBookReadingText";
      TextView errorBookReadingText = rootView.findViewById(id);
      if (errorBookReadingText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView, and any other root type fails here
      // with ClassCastException instead of the missing-view exception.
      return new ErrorBookReadingBinding((ScrollView) rootView, binding_errorBookReadingButtons,
          errorBookReadingText);
    }
    // This is reached only through a break, with missingId holding the name set just before the
    // failed lookup. For example, if the buttons resolve but the text view does not, the message
    // ends with "errorBookReadingText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
