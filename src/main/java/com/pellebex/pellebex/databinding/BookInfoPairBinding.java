/*
 * Binds one key/value row, the book_info_pair layout: a LinearLayout holding two TextViews.
 * BookInfoBinding calls bind on each included row, while inflate builds a standalone row.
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

public final class BookInfoPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookInfoKey;

  @NonNull
  public final TextView bookInfoValue;

  private BookInfoPairBinding(@NonNull LinearLayout rootView, @NonNull TextView bookInfoKey,
      @NonNull TextView bookInfoValue) {
    this.rootView = rootView;
    this.bookInfoKey = bookInfoKey;
    this.bookInfoValue = bookInfoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookInfoPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookInfoPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attaching is asked for, it happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.book_info_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookInfoPairBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // The key is checked before the value, so a row missing both reports bookInfoKey.
    missingId: {
      missingId = "bookInfoKey";
      TextView bookInfoKey = rootView.findViewById(R.id.book_info_key);
      if (bookInfoKey == null) {
        break missingId;
      }

      missingId = "bookInfoValue";
      TextView bookInfoValue = rootView.findViewById(R.id.book_info_value);
      if (bookInfoValue == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout. Another root type throws
      // ClassCastException rather than the NullPointerException used for absent views.
      return new BookInfoPairBinding((LinearLayout) rootView, bookInfoKey, bookInfoValue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
