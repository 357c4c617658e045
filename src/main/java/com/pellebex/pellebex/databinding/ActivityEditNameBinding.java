/*
 * Binds the activity_edit_name layout to an EditText and a HeadView found under its root
 * LinearLayout; inflate builds the tree, bind looks both up by ID and throws a
 * NullPointerException naming the first one that is absent.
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

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;

public final class ActivityEditNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final HeadView head;

  /**
   * Reached only from bind after both lookups returned views, so neither field is ever null.
   */
  private ActivityEditNameBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
      @NonNull HeadView head) {
    this.rootView = rootView;
    this.edit = edit;
    this.head = head;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the return value as the layout root; the parent, if any,
    // only provides layout params.
    View root = inflater.inflate(R.layout.activity_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNameBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so a missing view can be reported by name.
    int id;
    String missingView;
    missingId: {
      // edit is looked up first, so if both views are missing the message names only "edit".
      id = R.id.edit;
      missingView = "edit";
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.head;
      missingView = "head";
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      return new ActivityEditNameBinding((LinearLayout) rootView, edit, head);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
