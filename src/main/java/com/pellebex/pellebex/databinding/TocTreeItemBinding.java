/*
 * Binds toc_tree_item, a LinearLayout root with an icon ImageView and a TextView; inflate hands
 * the root to bind, which finds both by id and builds the instance, or throws NullPointerException
 * naming the missing field.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class TocTreeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tocTreeItemIcon;

  @NonNull
  public final TextView tocTreeItemText;

  private TocTreeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tocTreeItemIcon,
      @NonNull TextView tocTreeItemText) {
    this.rootView = rootView;
    this.tocTreeItemIcon = tocTreeItemIcon;
    this.tocTreeItemText = tocTreeItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TocTreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TocTreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes this return the item root rather than the parent; the parent, if any, only
    // shapes the layout params, and attaching is left to addView, which fails with
    // NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.toc_tree_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TocTreeItemBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view could not be found
    String missingId;
    missingId: {
      // A failure here is reported under the field name tocTreeItemIcon, not the id
      // toc_tree_item_icon.
      missingId = "tocTreeItemIcon";
      ImageView tocTreeItemIcon = rootView.findViewById(R.id.toc_tree_item_icon);
      if (tocTreeItemIcon == null) {
        break missingId;
      }

      missingId = "tocTreeItemText";
      TextView tocTreeItemText = rootView.findViewById(R.id.toc_tree_item_text);
      if (tocTreeItemText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new TocTreeItemBinding((LinearLayout) rootView, tocTreeItemIcon, tocTreeItemText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
