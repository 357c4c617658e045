/*
 * Binds the item_mine_answer layout, a FrameLayout root holding one TextView; inflate creates the
 * tree, bind finds the TextView by id and the constructor stores both references.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ItemMineAnswerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ItemMineAnswerBinding(@NonNull FrameLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root as the return value, while a non-null
    // parent still supplies its layout params; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.item_mine_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view not found in the layout.
    int id;
    String missingId;
    missingId: {
      id = R.id.tvContent;
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when tvContent was found; the cast requires the layout root to be a
      // FrameLayout.
      return new ItemMineAnswerBinding((FrameLayout) rootView, tvContent);
    }
    // When tvContent is absent the message ends in the field name, giving "Missing required view
    // with ID: tvContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
