/*
 * Holds typed references to the views of the book_friend_item layout, so callers need not look
 * each one up. Both inflate overloads build the view tree and hand it to bind. bind finds every
 * required child by ID, stops on the first absent one, and passes them all to the private
 * constructor. getRoot returns the RelativeLayout at the top of the tree, and the other fields are
 * views found under it. Instances come only from bind, so each field is set once and is non-null
 * after construction.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class BookFriendItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the given view to RelativeLayout before
   * storing it here, so a root of another type fails with ClassCastException.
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
  public final View divider;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView pics;

  @NonNull
  public final ImageView radio;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final FrameLayout rlPics;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final View view;

  @NonNull
  public final TextView zanCount;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the constructor itself checks nothing.
   */
  private BookFriendItemBinding(@NonNull RelativeLayout rootView, @NonNull Button attachment,
      @NonNull LinearLayout bottomLayout, @NonNull TextView commentCout,
      @NonNull TextView content, @NonNull View divider, @NonNull Button followBtn,
      @NonNull SimpleDraweeView icon, @NonNull ImageView ivVip, @NonNull LinearLayout llVip,
      @NonNull TextView name, @NonNull RecyclerView pics, @NonNull ImageView radio,
      @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlItem, @NonNull FrameLayout rlPics,
      @NonNull TextView tag, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView tvVip, @NonNull View view, @NonNull TextView zanCount) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.bottomLayout = bottomLayout;
    this.commentCout = commentCout;
    this.content = content;
    this.divider = divider;
    this.followBtn = followBtn;
    this.icon = icon;
    this.ivVip = ivVip;
    this.llVip = llVip;
    this.name = name;
    this.pics = pics;
    this.radio = radio;
    this.rlHead = rlHead;
    this.rlItem = rlItem;
    this.rlPics = rlPics;
    this.tag = tag;
    this.time = time;
    this.title = title;
    this.tvVip = tvVip;
    this.view = view;
    this.zanCount = zanCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static BookFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false. parent is still passed so that the root's
    // layout params are made for that container, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.book_friend_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on an attached or a detached root, since findViewById searches the root
    // and its descendants wherever the tree hangs.
    return bind(root);
  }

  @NonNull
  public static BookFriendItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // The labeled block gives every lookup one shared failure exit. Each step writes its field
    // name into missingId before searching, so a break leaves the name of the view that was not
    // found. Checks run in field order and only the first absent view is reported: if divider and
    // tag were both absent, the message would name divider.
    missingId: {
      missingId = "attachment";
      // findViewById returns null when no view under rootView has the ID. The typed assignment
      // casts the result, so a view of the wrong class throws ClassCastException here instead of
      // breaking to the exit.
      Button attachment = rootView.findViewById(R.id.attachment);
      if (attachment == null) {
        break missingId;
      }

      missingId = "bottomLayout";
      LinearLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      missingId = "commentCout";
      TextView commentCout = rootView.findViewById(R.id.comment_cout);
      if (commentCout == null) {
        break missingId;
      }

      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "followBtn";
      Button followBtn = rootView.findViewById(R.id.follow_btn);
      if (followBtn == null) {
        break missingId;
      }

      missingId = "icon";
      SimpleDraweeView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      missingId = "llVip";
      LinearLayout llVip = rootView.findViewById(R.id.ll_vip);
      if (llVip == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "pics";
      RecyclerView pics = rootView.findViewById(R.id.pics);
      if (pics == null) {
        break missingId;
      }

      missingId = "radio";
      ImageView radio = rootView.findViewById(R.id.radio);
      if (radio == null) {
        break missingId;
      }

      missingId = "rlHead";
      RelativeLayout rlHead = rootView.findViewById(R.id.rl_head);
      if (rlHead == null) {
        break missingId;
      }

      missingId = "rlItem";
      RelativeLayout rlItem = rootView.findViewById(R.id.rl_item);
      if (rlItem == null) {
        break missingId;
      }

      missingId = "rlPics";
      FrameLayout rlPics = rootView.findViewById(R.id.rl_pics);
      if (rlPics == null) {
        break missingId;
      }

      missingId = "tag";
      TextView tag = rootView.findViewById(R.id.tag);
      if (tag == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvVip";
      TextView tvVip = rootView.findViewById(R.id.tv_vip);
      if (tvVip == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      missingId = "zanCount";
      TextView zanCount = rootView.findViewById(R.id.zan_count);
      if (zanCount == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded.
      return new BookFriendItemBinding((RelativeLayout) rootView, attachment, bottomLayout,
          commentCout, content, divider, followBtn, icon, ivVip, llVip, name, pics, radio, rlHead,
          rlItem, rlPics, tag, time, title, tvVip, view, zanCount);
    }
    // Reached only through a break. For example, an absent zan_count view gives "Missing required
    // view with ID: zanCount", which uses the field name rather than the XML ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
