/*
 * Holds typed references to the item_chat_text layout, a ConstraintLayout whose children pair up
 * by name into sender and receiver sets. Each set has a bubble FrameLayout, a file-type icon, an
 * avatar, a content text and a nickname, and the layout adds a time text and a top margin view.
 * inflate builds the tree and hands it to bind. bind resolves all twelve children by ID before the
 * private constructor stores them in final fields; it sets no visibility or content itself.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ItemChatTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flReceiverBubble;

  @NonNull
  public final FrameLayout flSenderBubble;

  @NonNull
  public final ImageView ivReceiverFileType;

  @NonNull
  public final ImageView ivSenderFileType;

  /**
   * A plain View, so only View methods such as visibility or layout params are reachable through
   * it.
   */
  @NonNull
  public final View topMargin;

  /**
   * An ImageView, like tvSenderAvatar, so callers set an image on it rather than text.
   */
  @NonNull
  public final ImageView tvReceiverAvatar;

  @NonNull
  public final TextView tvReceiverContent;

  @NonNull
  public final TextView tvReceiverNickName;

  @NonNull
  public final TextView tvSendContent;

  @NonNull
  public final ImageView tvSenderAvatar;

  @NonNull
  public final TextView tvSenderNickName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private and positional: bind must pass its twelve views in exactly this order, and since
   * several parameters share the FrameLayout, ImageView or TextView type, a swap would still
   * compile.
   */
  private ItemChatTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flReceiverBubble, @NonNull FrameLayout flSenderBubble,
      @NonNull ImageView ivReceiverFileType, @NonNull ImageView ivSenderFileType,
      @NonNull View topMargin, @NonNull ImageView tvReceiverAvatar,
      @NonNull TextView tvReceiverContent, @NonNull TextView tvReceiverNickName,
      @NonNull TextView tvSendContent, @NonNull ImageView tvSenderAvatar,
      @NonNull TextView tvSenderNickName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flReceiverBubble = flReceiverBubble;
    this.flSenderBubble = flSenderBubble;
    this.ivReceiverFileType = ivReceiverFileType;
    this.ivSenderFileType = ivSenderFileType;
    this.topMargin = topMargin;
    this.tvReceiverAvatar = tvReceiverAvatar;
    this.tvReceiverContent = tvReceiverContent;
    this.tvReceiverNickName = tvReceiverNickName;
    this.tvSendContent = tvSendContent;
    this.tvSenderAvatar = tvSenderAvatar;
    this.tvSenderNickName = tvSenderNickName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the item root, not the parent; the parent only
    // shapes its layout params, and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.item_chat_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTextBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup below either assigns a local or records its field name and breaks out; the
    // constructor runs only if all twelve succeed.
    missingId: {
      // The order follows the constructor's parameters. With both flSenderBubble and tvTime
      // absent, flReceiverBubble is found, flSenderBubble fails and the block exits, so the error
      // reads "Missing required view with ID: flSenderBubble".
      id = R.id.flReceiverBubble;
      FrameLayout flReceiverBubble = rootView.findViewById(id);
      if (flReceiverBubble == null) {
        missingId = "flReceiverBubble";
        break missingId;
      }

      id = R.id.flSenderBubble;
      FrameLayout flSenderBubble = rootView.findViewById(id);
      if (flSenderBubble == null) {
        missingId = "flSenderBubble";
        break missingId;
      }

      id = R.id.ivReceiverFileType;
      ImageView ivReceiverFileType = rootView.findViewById(id);
      if (ivReceiverFileType == null) {
        missingId = "ivReceiverFileType";
        break missingId;
      }

      id = R.id.ivSenderFileType;
      ImageView ivSenderFileType = rootView.findViewById(id);
      if (ivSenderFileType == null) {
        missingId = "ivSenderFileType";
        break missingId;
      }

      id = R.id.topMargin;
      View topMargin = rootView.findViewById(id);
      if (topMargin == null) {
        missingId = "topMargin";
        break missingId;
      }

      id = R.id.tvReceiverAvatar;
      ImageView tvReceiverAvatar = rootView.findViewById(id);
      if (tvReceiverAvatar == null) {
        missingId = "tvReceiverAvatar";
        break missingId;
      }

      id = R.id.tvReceiverContent;
      TextView tvReceiverContent = rootView.findViewById(id);
      if (tvReceiverContent == null) {
        missingId = "tvReceiverContent";
        break missingId;
      }

      id = R.id.tvReceiverNickName;
      TextView tvReceiverNickName = rootView.findViewById(id);
      if (tvReceiverNickName == null) {
        missingId = "tvReceiverNickName";
        break missingId;
      }

      id = R.id.tvSendContent;
      TextView tvSendContent = rootView.findViewById(id);
      if (tvSendContent == null) {
        missingId = "tvSendContent";
        break missingId;
      }

      id = R.id.tvSenderAvatar;
      ImageView tvSenderAvatar = rootView.findViewById(id);
      if (tvSenderAvatar == null) {
        missingId = "tvSenderAvatar";
        break missingId;
      }

      id = R.id.tvSenderNickName;
      TextView tvSenderNickName = rootView.findViewById(id);
      if (tvSenderNickName == null) {
        missingId = "tvSenderNickName";
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }

      return new ItemChatTextBinding((ConstraintLayout) rootView, flReceiverBubble, flSenderBubble,
          ivReceiverFileType, ivSenderFileType, topMargin, tvReceiverAvatar,
          tvReceiverContent, tvReceiverNickName, tvSendContent, tvSenderAvatar,
          tvSenderNickName, tvTime);
    }
    // Only reachable through a break, so missingId is always assigned here, which the compiler's
    // definite-assignment check also requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
