/*
 * Binds the item_topic_detail layout, rooted at a ConstraintLayout, to thirteen child views: a
 * Button, two ImageViews, a plain View, a LinearLayout, a RecyclerView, six TextViews and a Space.
 * inflate creates the tree and calls bind, which looks up each child by ID under the root in the
 * order the fields are declared. It throws as soon as one is not found. The constructor runs only
 * after all thirteen lookups succeed, so each public field holds a view found under the same root.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ItemTopicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVip;

  /**
   * Typed as plain View, so any widget class carrying the line1 ID is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvIamges;

  @NonNull
  public final TextView tvBookDesc;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHit;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final Space vipSpace;

  private ItemTopicDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFollow,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivVip, @NonNull View line1,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvIamges, @NonNull TextView tvBookDesc,
      @NonNull TextView tvComment, @NonNull TextView tvDate, @NonNull TextView tvHit,
      @NonNull TextView tvUserName, @NonNull TextView tvVip, @NonNull Space vipSpace) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.ivAvatar = ivAvatar;
    this.ivVip = ivVip;
    this.line1 = line1;
    this.llBottom = llBottom;
    this.rvIamges = rvIamges;
    this.tvBookDesc = tvBookDesc;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvHit = tvHit;
    this.tvUserName = tvUserName;
    this.tvVip = tvVip;
    this.vipSpace = vipSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ConstraintLayout root itself, and a non-null parent only
    // supplies layout params. The explicit addView below then requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicDetailBinding bind(@NonNull View rootView) {
    // Holds the field name of the view looked up last, reported if it is missing.
    String missingId;
    missing: {
      missingId = "btnFollow";
      // IDs in this layout are camelCase, so each R.id name equals its field name, such as
      // R.id.btnFollow for btnFollow.
      Button btnFollow = (Button) rootView.findViewById(R.id.btnFollow);
      if (btnFollow == null) {
        break missing;
      }

      missingId = "ivAvatar";
      ImageView ivAvatar = (ImageView) rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missing;
      }

      missingId = "ivVip";
      ImageView ivVip = (ImageView) rootView.findViewById(R.id.ivVip);
      if (ivVip == null) {
        break missing;
      }

      missingId = "line1";
      // findViewById already returns a View, so this one lookup has no cast and cannot throw
      // ClassCastException.
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missing;
      }

      missingId = "llBottom";
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(R.id.llBottom);
      if (llBottom == null) {
        break missing;
      }

      missingId = "rvIamges";
      // Casting to RecyclerView throws ClassCastException if the view with this ID is any other
      // class.
      RecyclerView rvIamges = (RecyclerView) rootView.findViewById(R.id.rvIamges);
      if (rvIamges == null) {
        break missing;
      }

      missingId = "tvBookDesc";
      TextView tvBookDesc = (TextView) rootView.findViewById(R.id.tvBookDesc);
      if (tvBookDesc == null) {
        break missing;
      }

      missingId = "tvComment";
      TextView tvComment = (TextView) rootView.findViewById(R.id.tvComment);
      if (tvComment == null) {
        break missing;
      }

      missingId = "tvDate";
      TextView tvDate = (TextView) rootView.findViewById(R.id.tvDate);
      if (tvDate == null) {
        break missing;
      }

      missingId = "tvHit";
      TextView tvHit = (TextView) rootView.findViewById(R.id.tvHit);
      if (tvHit == null) {
        break missing;
      }

      missingId = "tvUserName";
      TextView tvUserName = (TextView) rootView.findViewById(R.id.tvUserName);
      if (tvUserName == null) {
        break missing;
      }

      missingId = "tvVip";
      TextView tvVip = (TextView) rootView.findViewById(R.id.tvVip);
      if (tvVip == null) {
        break missing;
      }

      missingId = "vipSpace";
      Space vipSpace = (Space) rootView.findViewById(R.id.vipSpace);
      if (vipSpace == null) {
        break missing;
      }

      // With thirteen checks passed, the root is cast to ConstraintLayout; a different root type
      // throws ClassCastException here instead of the missing-view error.
      return new ItemTopicDetailBinding((ConstraintLayout) rootView, btnFollow, ivAvatar, ivVip,
          line1, llBottom, rvIamges, tvBookDesc, tvComment, tvDate, tvHit, tvUserName, tvVip,
          vipSpace);
    }
    // For example, a layout without vipSpace passes twelve lookups and fails here with a message
    // ending in vipSpace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
