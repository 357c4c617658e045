/*
 * Binds select_topic_item, a LinearLayout root with a TextView named name, an ImageView named
 * selelct and a nested RecyclerView named subList. inflate creates the tree and calls bind, which
 * looks up the three children by ID. bind returns a binding only when all three exist and
 * otherwise throws a NullPointerException naming the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class SelectTopicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView selelct;

  /**
   * Found inside this item's own tree, so each binding holds a separate nested RecyclerView.
   */
  @NonNull
  public final RecyclerView subList;

  private SelectTopicItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull ImageView selelct, @NonNull RecyclerView subList) {
    this.rootView = rootView;
    this.name = name;
    this.selelct = selelct;
    this.subList = subList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters; the root is added to it below only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.select_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTopicItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, reported in the exception.
    String missingId;
    // The lookup order is name, selelct, sub_list. If only sub_list is absent, the message names
    // "subList".
    missingId: {
      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "selelct";
      // Both the ID and the reported name use the spelling selelct, so the layout must declare
      // exactly that ID.
      ImageView selelct = rootView.findViewById(R.id.selelct);
      if (selelct == null) {
        break missingId;
      }

      missingId = "subList";
      RecyclerView subList = rootView.findViewById(R.id.sub_list);
      if (subList == null) {
        break missingId;
      }

      // All three views exist; the cast requires a LinearLayout root.
      return new SelectTopicItemBinding((LinearLayout) rootView, name, selelct, subList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
