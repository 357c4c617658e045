/*
 * Binds the item_classify_menu layout, which has one required child, the text view tvOption, under
 * a LinearLayout root. Both inflate overloads end in bind, which is the single place that checks
 * the view tree.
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

public final class ItemClassifyMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOption;

  private ItemClassifyMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A container is needed whenever attachToParent is true, because the root is then added to it
    // directly on the next line.
    View root = inflater.inflate(R.layout.item_classify_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyMenuBinding bind(@NonNull View rootView) {
    // Leaves the block if the required view is missing.
    int id;
    String idName;
    missingId: {
      id = R.id.tv_option;
      idName = "tvOption";
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      // findViewById also searches the root itself, so the lookup above succeeds if either the
      // root or one of its descendants carries the ID.
      return new ItemClassifyMenuBinding((LinearLayout) rootView, tvOption);
    }
    // Only reachable when tvOption is not found, so the message always ends with "tvOption".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
