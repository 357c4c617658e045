/*
 * Wraps the add_book_list_tip_layout view tree so callers get typed references to its button and
 * three text views instead of repeating lookups. Callers either inflate the layout through one of
 * the two inflate methods or hand an already inflated root to bind. Both inflate paths end in
 * bind, which resolves every child once and stores it in a final field. After that the binding
 * holds no other state, and each field keeps pointing at the same view.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class AddBookListTipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button newBookList;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tvHint;

  private AddBookListTipLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button newBookList,
      @NonNull TextView select, @NonNull TextView sure, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.newBookList = newBookList;
    this.select = select;
    this.sure = sure;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBookListTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBookListTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can work out layout parameters for the root, while
    // attaching is always left to the step below. A true flag with a null parent therefore fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.add_book_list_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBookListTipLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup writes its field name into missingId before searching, so the first absent child
    // breaks out carrying that name. A layout without select throws "Missing required view with
    // ID: select" and never looks for sure or tvHint.
    missingId: {
      id = R.id.new_book_list;
      missingId = "newBookList";
      Button newBookList = rootView.findViewById(id);
      if (newBookList == null) {
        break missingId;
      }

      id = R.id.select;
      missingId = "select";
      TextView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.sure;
      missingId = "sure";
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tvHint;
      missingId = "tvHint";
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws a ClassCastException even when
      // all four children were found.
      return new AddBookListTipLayoutBinding((LinearLayout) rootView, newBookList, select, sure,
          tvHint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
