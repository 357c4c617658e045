/*
 * Binds the views of add_book_list_layout, two LoginEditText inputs and the sure TextView, to
 * final fields on a LinearLayout root. bind checks the ids input_desc, input_name and sure in that
 * order and throws a NullPointerException naming the first missing field. inflate inflates the
 * layout and delegates to bind.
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
import com.pellebex.pellebex.ui.account.login.LoginEditText;

public final class AddBookListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoginEditText inputDesc;

  @NonNull
  public final LoginEditText inputName;

  @NonNull
  public final TextView sure;

  private AddBookListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LoginEditText inputDesc, @NonNull LoginEditText inputName,
      @NonNull TextView sure) {
    this.rootView = rootView;
    this.inputDesc = inputDesc;
    this.inputName = inputName;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBookListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBookListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added with addView right after this, so parent must be
    // non-null then. bind still runs afterwards and can throw with the root already in parent.
    View root = inflater.inflate(R.layout.add_book_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBookListLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.input_desc;
      missingId = "inputDesc";
      // The field name is recorded before the lookup, so if input_desc is missing the throw below
      // reports "inputDesc", and input_name and sure are never searched.
      LoginEditText inputDesc = rootView.findViewById(id);
      if (inputDesc == null) {
        break missingId;
      }

      id = R.id.input_name;
      missingId = "inputName";
      LoginEditText inputName = rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.sure;
      missingId = "sure";
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      return new AddBookListLayoutBinding((LinearLayout) rootView, inputDesc, inputName, sure);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
