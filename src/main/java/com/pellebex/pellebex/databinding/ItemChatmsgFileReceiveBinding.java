/*
 * Binds the item_chatmsg_file_receive layout to final fields, set once. The ConstraintLayout root
 * has seven child views: two ImageViews, an AutoRelativeLayout from the autolayout library, a
 * plain View and three TextViews. Inflation always ends in bind, which resolves the children by ID
 * in constructor order and creates the binding only when none is missing.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;
import com.zhy.autolayout.AutoRelativeLayout;

public final class ItemChatmsgFileReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFileType;

  /**
   * Typed as AutoRelativeLayout, so the element with ID rl_bubble must be that class or a
   * subclass, or the assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final AutoRelativeLayout rlBubble;

  @NonNull
  public final View topMargin;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTime;

  private ItemChatmsgFileReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivFileType,
      @NonNull AutoRelativeLayout rlBubble, @NonNull View topMargin, @NonNull TextView tvMsg,
      @NonNull TextView tvNick, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivFileType = ivFileType;
    this.rlBubble = rlBubble;
    this.topMargin = topMargin;
    this.tvMsg = tvMsg;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatmsgFileReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatmsgFileReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root; addView below attaches it only
    // on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_chatmsg_file_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatmsgFileReceiveBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // The IDs mix styles: some are underscored (iv_avatar, iv_file_type, rl_bubble) and others
      // camelCase (topMargin, tvMsg, tvNick, tvTime). missingId always uses the field name, so a
      // missing rl_bubble is reported as "rlBubble".
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        missingId = "ivAvatar";
        break missingId;
      }

      id = R.id.iv_file_type;
      ImageView ivFileType = rootView.findViewById(id);
      if (ivFileType == null) {
        missingId = "ivFileType";
        break missingId;
      }

      id = R.id.rl_bubble;
      AutoRelativeLayout rlBubble = rootView.findViewById(id);
      if (rlBubble == null) {
        missingId = "rlBubble";
        break missingId;
      }

      id = R.id.topMargin;
      View topMargin = rootView.findViewById(id);
      if (topMargin == null) {
        missingId = "topMargin";
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        missingId = "tvMsg";
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        missingId = "tvNick";
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new ItemChatmsgFileReceiveBinding((ConstraintLayout) rootView, ivAvatar, ivFileType,
          rlBubble, topMargin, tvMsg, tvNick, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
