/*
 * Binds the book_list_item_layout row: a RelativeLayout with a name header, a description, a
 * remove button and a MyGridView. inflate creates the tree. bind finds the five required children
 * in field order and stops on the first absent one, and the private constructor stores them for
 * direct field access.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.MyGridView;

public final class BookListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * bind's typed lookup throws ClassCastException if the view with ID gridView is not a
   * MyGridView.
   */
  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final Button removeBtn;

  private BookListItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull MyGridView gridView, @NonNull TextView name, @NonNull RelativeLayout nameLayout,
      @NonNull Button removeBtn) {
    this.rootView = rootView;
    this.desc = desc;
    this.gridView = gridView;
    this.name = name;
    this.nameLayout = nameLayout;
    this.removeBtn = removeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only shapes the layout params, and when attaching is asked
    // for it is done by hand on a parent that must be non-null.
    View root = inflater.inflate(R.layout.book_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookListItemLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // Checks run desc, gridView, name, nameLayout, removeBtn. For a row lacking both name and
    // removeBtn, the message names only name.
    missingId: {
      missingId = "desc";
      TextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        break missingId;
      }

      missingId = "gridView";
      MyGridView gridView = rootView.findViewById(R.id.gridView);
      if (gridView == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "nameLayout";
      RelativeLayout nameLayout = rootView.findViewById(R.id.name_layout);
      if (nameLayout == null) {
        break missingId;
      }

      missingId = "removeBtn";
      Button removeBtn = rootView.findViewById(R.id.remove_btn);
      if (removeBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a RelativeLayout for the
      // cast.
      return new BookListItemLayoutBinding((RelativeLayout) rootView, desc, gridView, name,
          nameLayout, removeBtn);
    }
    // Example message: "Missing required view with ID: removeBtn", using the field name instead of
    // the XML ID remove_btn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
