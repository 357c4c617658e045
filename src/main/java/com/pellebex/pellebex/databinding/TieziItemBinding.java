/*
 * Binds the tiezi_item resource, whose RelativeLayout root holds nineteen views: two buttons,
 * eight text fields, four image views, two LinearLayouts, a RelativeLayout, a RecyclerView of pics
 * and a bare View. Each inflate overload inflates the layout and passes its root to bind. bind
 * fetches the nineteen views in field order and throws on the first one missing. On success the
 * private constructor stores them in public final fields for callers, while getRoot returns the
 * root.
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

public final class TieziItemBinding implements ViewBinding {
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
  public final ImageView ivDelete;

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
  public final TextView tag;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView zanCount;

  /**
   * Reached only from bind once all nineteen lookups have returned non-null; it stores them
   * without further checks.
   */
  private TieziItemBinding(@NonNull RelativeLayout rootView, @NonNull Button attachment,
      @NonNull LinearLayout bottomLayout, @NonNull TextView commentCout, @NonNull TextView content,
      @NonNull View divider, @NonNull Button followBtn, @NonNull SimpleDraweeView icon,
      @NonNull ImageView ivDelete, @NonNull ImageView ivVip, @NonNull LinearLayout llVip,
      @NonNull TextView name, @NonNull RecyclerView pics, @NonNull ImageView radio,
      @NonNull RelativeLayout rlHead, @NonNull TextView tag, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView tvVip, @NonNull TextView zanCount) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.bottomLayout = bottomLayout;
    this.commentCout = commentCout;
    this.content = content;
    this.divider = divider;
    this.followBtn = followBtn;
    this.icon = icon;
    this.ivDelete = ivDelete;
    this.ivVip = ivVip;
    this.llVip = llVip;
    this.name = name;
    this.pics = pics;
    this.radio = radio;
    this.rlHead = rlHead;
    this.tag = tag;
    this.time = time;
    this.title = title;
    this.tvVip = tvVip;
    this.zanCount = zanCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TieziItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root keeps no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TieziItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the tiezi_item root itself, which bind then casts; passing the
    // parent only lets the root's layout params be created for it.
    View root = inflater.inflate(R.layout.tiezi_item, parent, false);
    // Attaching is a separate step after inflating; a true flag with a null parent throws
    // NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TieziItemBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view could not be found
    String missingId;
    // Each lookup sets missingId first and breaks out of this labeled block on null, so the first
    // absent view in field order names the exception and the later lookups never run.
    missingId: {
      missingId = "attachment";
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
      // The message uses the field spelling commentCout, while the resource id is comment_cout;
      // searching the layout for a reported name needs the id form.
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
      // Any view class matches here because the variable is a plain View.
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

      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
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

      missingId = "zanCount";
      TextView zanCount = rootView.findViewById(R.id.zan_count);
      if (zanCount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout, even after
      // every lookup succeeded.
      return new TieziItemBinding((RelativeLayout) rootView, attachment, bottomLayout, commentCout,
          content, divider, followBtn, icon, ivDelete, ivVip, llVip, name, pics, radio, rlHead, tag,
          time, title, tvVip, zanCount);
    }
    // For example, a layout lacking R.id.zan_count fails only after all eighteen earlier lookups
    // pass, with the message "Missing required view with ID: zanCount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
