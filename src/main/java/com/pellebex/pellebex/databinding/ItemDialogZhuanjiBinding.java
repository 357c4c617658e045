/*
 * Binds the item_dialog_zhuanji layout: an AutoLinearLayout root with the single required text
 * view tvZhuanji. Both inflate overloads end in bind, which checks that one child and then builds
 * the instance.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemDialogZhuanjiBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final TextView tvZhuanji;

  private ItemDialogZhuanjiBinding(@NonNull AutoLinearLayout rootView,
      @NonNull TextView tvZhuanji) {
    this.rootView = rootView;
    this.tvZhuanji = tvZhuanji;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogZhuanjiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogZhuanjiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind always gets the inflated root. If
    // attachToParent is true, the parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.item_dialog_zhuanji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogZhuanjiBinding bind(@NonNull View rootView) {
    // Leaves the block if the required view is missing.
    int id;
    String idName;
    missingId: {
      id = R.id.tvZhuanji;
      idName = "tvZhuanji";
      TextView tvZhuanji = rootView.findViewById(id);
      if (tvZhuanji == null) {
        break missingId;
      }

      // The cast requires the root to be an AutoLinearLayout; a different root type fails with
      // ClassCastException.
      return new ItemDialogZhuanjiBinding((AutoLinearLayout) rootView, tvZhuanji);
    }
    // Only one lookup exists, so this is reached only when tvZhuanji is not found and the message
    // always names "tvZhuanji".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
