/*
 * Binds select_topic_second_item, a RelativeLayout root holding a TextView named name and an
 * ImageView named selelct, the same two IDs that SelectTopicItemBinding looks up. inflate builds
 * the tree and passes it to bind. bind resolves both children or throws a NullPointerException
 * naming the first one missing.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class SelectTopicSecondItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView selelct;

  private SelectTopicSecondItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull ImageView selelct) {
    this.rootView = rootView;
    this.name = name;
    this.selelct = selelct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTopicSecondItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTopicSecondItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.select_topic_second_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTopicSecondItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, reported in the exception.
    String missingId;
    missingId: {
      missingId = "name";
      // findViewById searches the whole subtree and returns the first match, so the name ID must
      // be unique within this layout for the intended view to be bound.
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "selelct";
      ImageView selelct = rootView.findViewById(R.id.selelct);
      if (selelct == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new SelectTopicSecondItemBinding((RelativeLayout) rootView, name, selelct);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
