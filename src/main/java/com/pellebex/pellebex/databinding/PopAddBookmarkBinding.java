/*
 * Holds typed references to the views of the pop_add_bookmark layout: a LinearLayout root, a
 * cancel view and an EditText. Both inflate overloads build the view tree and pass its root to
 * bind, which looks up each child by ID. If every child is found, bind returns the binding;
 * otherwise it throws and names the first field it could not find. Code that already holds an
 * inflated root can call bind directly and skip inflation.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class PopAddBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btnCancel;

  @NonNull
  public final EditText editText;

  private PopAddBookmarkBinding(@NonNull LinearLayout rootView, @NonNull View btnCancel,
      @NonNull EditText editText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater size the root from the parent's
    // layout parameters. It also makes the call return the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.pop_add_bookmark, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The one-argument inflate passes
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddBookmarkBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "btnCancel";
      View btnCancel = rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "editText";
      EditText editText = rootView.findViewById(R.id.editText);
      if (editText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Binding a view of any other class
      // throws ClassCastException here, after all lookups have succeeded.
      return new PopAddBookmarkBinding((LinearLayout) rootView, btnCancel, editText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
