/*
 * Binds the book_list_dialog_layout, whose root is a RecyclerView. There is only one required
 * view, so bind checks it directly with no labeled block.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class BookListDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private BookListDialogLayoutBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_list_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookListDialogLayoutBinding bind(@NonNull View rootView) {
    // findViewById also tests rootView itself, so list can be the same object as the root when the
    // root carries the list ID.
    RecyclerView list = rootView.findViewById(R.id.list);
    if (list == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("list"));
    }

    // Reached only when list was found; the root must itself be a RecyclerView for this cast.
    return new BookListDialogLayoutBinding((RecyclerView) rootView, list);
  }
}
