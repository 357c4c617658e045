/*
 * Holds typed references to the views of the item_chatmsg_file_send layout, so callers reach them
 * without repeated lookups. Callers either use an inflate overload, which builds the view tree and
 * passes its root to bind, or pass a view that is already inflated straight to bind. bind looks up
 * the seven child views by resource ID in a fixed order and hands them to the private constructor.
 * An instance therefore exists only when every view was found and the root is an AutoLinearLayout.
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
import com.zhy.autolayout.AutoRelativeLayout;

public final class ItemChatmsgFileSendBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFileType;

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

  private ItemChatmsgFileSendBinding(@NonNull AutoLinearLayout rootView,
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
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatmsgFileSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatmsgFileSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always false here and is done on the next lines instead, so bind receives the
    // item's own root rather than the parent. A non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_chatmsg_file_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatmsgFileSendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Set before each lookup so that, when the block is left early, the exception message names
    // the view that was not found. Every break follows an assignment, so Java accepts its use
    // after the block.
    String idName;
    missingId: {
      id = R.id.iv_avatar;
      idName = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_file_type;
      idName = "ivFileType";
      ImageView ivFileType = rootView.findViewById(id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.rl_bubble;
      idName = "rlBubble";
      AutoRelativeLayout rlBubble = rootView.findViewById(id);
      if (rlBubble == null) {
        break missingId;
      }

      id = R.id.topMargin;
      idName = "topMargin";
      View topMargin = rootView.findViewById(id);
      if (topMargin == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      idName = "tvMsg";
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvNick;
      idName = "tvNick";
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvTime;
      idName = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an AutoLinearLayout; any other root type fails
      // here with ClassCastException.
      return new ItemChatmsgFileSendBinding((AutoLinearLayout) rootView, ivAvatar, ivFileType,
          rlBubble, topMargin, tvMsg, tvNick, tvTime);
    }
    // Reached only through a break. For example, if tvNick is absent, the first five lookups
    // succeed, idName is "tvNick", and the message reads "Missing required view with ID: tvNick".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
