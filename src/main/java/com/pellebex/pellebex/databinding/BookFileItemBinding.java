/*
 * Binds the book_file_item tree and exposes twenty-one of its child views, including buttons, text
 * views, image views, nested layouts and a RecyclerView, as typed fields. Callers get an instance
 * either by inflating the layout through one of the two inflate methods or by passing an existing
 * root to bind. Both routes end in bind, which resolves each child once in the declared field
 * order. If any child is absent, bind throws a NullPointerException that names the first one
 * missing and builds nothing. The binding keeps only these references, and its fields are final,
 * so each always refers to the same view.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class BookFileItemBinding implements ViewBinding {
  /**
   * Kept private and returned as a RelativeLayout through getRoot. This is the view to hand to a
   * container or to read size and visibility from.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button attachment;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView commentCout;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView name;

  /**
   * Only a reference to the list view is stored here. Its adapter and layout manager are not set
   * anywhere in this binding.
   */
  @NonNull
  public final RecyclerView pics;

  @NonNull
  public final ImageView radio;

  /**
   * A RelativeLayout nested inside the root RelativeLayout. findViewById walks the whole subtree,
   * so views inside rlHead are found by the same lookups as the root's direct children.
   */
  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvOnlineRead;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView zanCount;

  /**
   * Reachable only from bind, which passes twenty-two non-null views in field order.
   */
  private BookFileItemBinding(@NonNull RelativeLayout rootView, @NonNull Button attachment,
      @NonNull LinearLayout bottomLayout, @NonNull TextView commentCout, @NonNull TextView content,
      @NonNull Button followBtn, @NonNull SimpleDraweeView icon, @NonNull ImageView ivType,
      @NonNull ImageView ivVip, @NonNull LinearLayout llFile, @NonNull LinearLayout llVip,
      @NonNull TextView name, @NonNull RecyclerView pics, @NonNull ImageView radio,
      @NonNull RelativeLayout rlHead, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull TextView tvOnlineRead,
      @NonNull TextView tvVip, @NonNull TextView zanCount) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.bottomLayout = bottomLayout;
    this.commentCout = commentCout;
    this.content = content;
    this.followBtn = followBtn;
    this.icon = icon;
    this.ivType = ivType;
    this.ivVip = ivVip;
    this.llFile = llFile;
    this.llVip = llVip;
    this.name = name;
    this.pics = pics;
    this.radio = radio;
    this.rlHead = rlHead;
    this.time = time;
    this.title = title;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvOnlineRead = tvOnlineRead;
    this.tvVip = tvVip;
    this.zanCount = zanCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters but without attaching. If attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.book_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookFileItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each block sets the resource id and field name first, so a break always reports the field
    // that just failed. If pics is absent, for example, the message is "Missing required view with
    // ID: pics".
    missingId: {
      id = R.id.attachment;
      missingId = "attachment";
      Button attachment = rootView.findViewById(id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      missingId = "bottomLayout";
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The reported name follows the field exactly as spelled, here "commentCout".
      id = R.id.comment_cout;
      missingId = "commentCout";
      TextView commentCout = rootView.findViewById(id);
      if (commentCout == null) {
        break missingId;
      }

      id = R.id.content;
      missingId = "content";
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      missingId = "followBtn";
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.icon;
      missingId = "icon";
      SimpleDraweeView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_type;
      missingId = "ivType";
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_file;
      missingId = "llFile";
      LinearLayout llFile = rootView.findViewById(id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      missingId = "llVip";
      LinearLayout llVip = rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The declared type is RecyclerView. A different view class under this id throws a
      // ClassCastException instead of reaching the null check.
      id = R.id.pics;
      missingId = "pics";
      RecyclerView pics = rootView.findViewById(id);
      if (pics == null) {
        break missingId;
      }

      id = R.id.radio;
      missingId = "radio";
      ImageView radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.rl_head;
      missingId = "rlHead";
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.time;
      missingId = "time";
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      missingId = "tvFileName";
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      missingId = "tvFileSize";
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_online_read;
      missingId = "tvOnlineRead";
      TextView tvOnlineRead = rootView.findViewById(id);
      if (tvOnlineRead == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      missingId = "tvVip";
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      // The final lookup. Passing it means all twenty-one children were found.
      id = R.id.zan_count;
      missingId = "zanCount";
      TextView zanCount = rootView.findViewById(id);
      if (zanCount == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws even after every
      // child lookup has succeeded.
      return new BookFileItemBinding((RelativeLayout) rootView, attachment, bottomLayout,
          commentCout, content, followBtn, icon, ivType, ivVip, llFile, llVip, name, pics, radio,
          rlHead, time, title, tvFileName, tvFileSize, tvOnlineRead, tvVip, zanCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
