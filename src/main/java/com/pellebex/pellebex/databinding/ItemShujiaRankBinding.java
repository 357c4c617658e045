/*
 * Binds the item_shujia_rank layout, a ConstraintLayout root with a SimpleDraweeView image and
 * text views for name, description and rank. inflate creates the tree and delegates to bind, which
 * resolves iv_head, tvDesc, tvName and tvRank in that order and returns a holder whose four fields
 * are then all non-null.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class ItemShujiaRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  private ItemShujiaRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivHead, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShujiaRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShujiaRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take that container's layout
    // params; a true flag with a null parent cannot be honored, since addView needs the container.
    View root = inflater.inflate(R.layout.item_shujia_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShujiaRankBinding bind(@NonNull View rootView) {
    // The first missing required view is reported by its binding field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_head;
      SimpleDraweeView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        missingId = "ivHead";
        break missingId;
      }

      // If iv_head is present but tvDesc is absent, the block exits here and tvName and tvRank are
      // never searched.
      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        missingId = "tvDesc";
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        missingId = "tvRank";
        break missingId;
      }

      // Every lookup succeeded; the root must be a ConstraintLayout or the cast throws
      // ClassCastException before the holder exists.
      return new ItemShujiaRankBinding((ConstraintLayout) rootView, ivHead, tvDesc, tvName, tvRank);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
