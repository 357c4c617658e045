/*
 * Binds the item_search layout: an AutoLinearLayout root containing a follow button, a MyGridView,
 * an avatar image, a nested AutoLinearLayout and seven text views. Either inflate overload builds
 * the tree from R.layout.item_search and delegates to bind, which searches the root for eleven ids
 * one after another and returns a holder only when all are present, otherwise throwing for the
 * first absent one. The holder keeps no other state, so each instance refers only to the views of
 * the single tree passed to bind.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.MyGridView;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  /**
   * A nested AutoLinearLayout found by R.id.tvLayout inside the root, separate from rootView
   * itself.
   */
  @NonNull
  public final AutoLinearLayout tvLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final TextView zip;

  private ItemSearchBinding(@NonNull AutoLinearLayout rootView, @NonNull Button btnFollow,
      @NonNull MyGridView gridView, @NonNull ImageView ivAvatar, @NonNull TextView tvComment,
      @NonNull TextView tvContent, @NonNull AutoLinearLayout tvLayout, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvType, @NonNull TextView tvUp,
      @NonNull TextView zip) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.gridView = gridView;
    this.ivAvatar = ivAvatar;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvLayout = tvLayout;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvUp = tvUp;
    this.zip = zip;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; attachment follows through addView,
    // so bind sees the same root either way.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // The first missing required view is reported by its binding field name.
    int id;
    String missingId;
    missingId: {
      // Lookup order matches field order; for example, a layout lacking both tvTime and zip throws
      // naming tvTime, since the block exits before zip is searched.
      id = R.id.btnFollow;
      Button btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        missingId = "btnFollow";
        break missingId;
      }

      id = R.id.gridView;
      // findViewById is generic, so the result is assigned as MyGridView; a view with this id of a
      // different class would fail the implicit cast with ClassCastException.
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        missingId = "gridView";
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        missingId = "ivAvatar";
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        missingId = "tvComment";
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        missingId = "tvContent";
        break missingId;
      }

      id = R.id.tvLayout;
      AutoLinearLayout tvLayout = rootView.findViewById(id);
      if (tvLayout == null) {
        missingId = "tvLayout";
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        missingId = "tvType";
        break missingId;
      }

      id = R.id.tvUp;
      TextView tvUp = rootView.findViewById(id);
      if (tvUp == null) {
        missingId = "tvUp";
        break missingId;
      }

      id = R.id.zip;
      TextView zip = rootView.findViewById(id);
      if (zip == null) {
        missingId = "zip";
        break missingId;
      }

      // All eleven views are non-null at this point; the root must itself be an AutoLinearLayout
      // for the cast to succeed.
      return new ItemSearchBinding((AutoLinearLayout) rootView, btnFollow, gridView, ivAvatar,
          tvComment, tvContent, tvLayout, tvName, tvTime, tvType, tvUp, zip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
