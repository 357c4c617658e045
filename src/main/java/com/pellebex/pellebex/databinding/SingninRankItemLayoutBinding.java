/*
 * Resolves the children of the singnin_rank_item_layout tree, rooted in a LinearLayout, into final
 * fields of one object. Callers obtain an instance from inflate, which creates the tree, or from
 * bind on an already inflated root, and both paths end in the same lookups. bind checks the
 * children in a fixed order and throws on the first absent one, so a returned instance has every
 * field non-null.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class SingninRankItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rank;

  @NonNull
  public final RelativeLayout textLayout;

  private SingninRankItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull SimpleDraweeView icon, @NonNull TextView name, @NonNull TextView rank,
      @NonNull RelativeLayout textLayout) {
    this.rootView = rootView;
    this.desc = desc;
    this.icon = icon;
    this.name = name;
    this.rank = rank;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingninRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingninRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.singnin_rank_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingninRankItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block turns every failed lookup into a jump to the single throw after it;
    // reaching the return means all five views were found.
    missingId: {
      id = R.id.desc;
      missingId = "desc";
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      missingId = "icon";
      // findViewById's generic result is cast to the variable's type, so a view with this id of
      // any class other than SimpleDraweeView makes the assignment throw ClassCastException.
      SimpleDraweeView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rank;
      missingId = "rank";
      TextView rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.text_layout;
      // Example: a layout with desc, icon, name and rank but no text_layout fails here with
      // "Missing required view with ID: textLayout".
      missingId = "textLayout";
      RelativeLayout textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      return new SingninRankItemLayoutBinding((LinearLayout) rootView, desc, icon, name, rank,
          textLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
