/*
 * Binds the item_history_msg layout, an AutoLinearLayout root with one image view and four text
 * views. The inflate overloads create the tree and delegate to bind. bind looks up the five
 * children in field order and throws on the first one it cannot find. An instance holds only these
 * typed references.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemHistoryMsgBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnRead;

  /**
   * The constructor is private, so every instance passes through bind and carries five non-null
   * child references.
   */
  private ItemHistoryMsgBinding(@NonNull AutoLinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvMsg, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvUnRead) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUnRead = tvUnRead;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    // Returns the root with its exact AutoLinearLayout type rather than as a plain View.
    return rootView;
  }

  @NonNull
  public static ItemHistoryMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, and the manual addView below handles
    // attachment. This means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryMsgBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Each step sets missingId before its lookup, so a break reports the first view that failed,
    // and later lookups are skipped.
    missingId: {
      missingId = "ivAvatar";
      ImageView ivAvatar = (ImageView) rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "tvMsg";
      TextView tvMsg = (TextView) rootView.findViewById(R.id.tvMsg);
      if (tvMsg == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = (TextView) rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "tvUnRead";
      TextView tvUnRead = (TextView) rootView.findViewById(R.id.tvUnRead);
      if (tvUnRead == null) {
        break missingId;
      }

      // The cast requires the root to be an AutoLinearLayout; another root type raises a
      // ClassCastException.
      return new ItemHistoryMsgBinding((AutoLinearLayout) rootView, ivAvatar, tvMsg, tvName, tvTime,
          tvUnRead);
    }
    // Only reachable by a break. For example, with tvMsg present but tvName absent, the message
    // ends in "tvName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
