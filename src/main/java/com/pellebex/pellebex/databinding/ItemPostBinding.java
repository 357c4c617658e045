/*
 * Binds the item_post layout: a ConstraintLayout root with eighteen child views, among them two
 * Buttons, a Fresco SimpleDraweeView, an InnerRecyclerView, RelativeLayout and LinearLayout
 * containers, and several ImageViews and TextViews. inflate builds the tree and hands it to bind,
 * which fetches every child by id in a fixed order and fails on the first one absent. The
 * constructor only stores the references. Callers reach the views through the public final fields
 * and the root through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybetix.bubblelib.recycler.InnerRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class ItemPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button attachment;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView commentCout;

  @NonNull
  public final TextView content;

  /**
   * divider is typed as a plain View, so any view class bound to that id in the layout satisfies
   * the lookup.
   */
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
  public final TextView name;

  @NonNull
  public final InnerRecyclerView pics;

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

  private ItemPostBinding(@NonNull ConstraintLayout rootView, @NonNull Button attachment,
      @NonNull LinearLayout bottomLayout, @NonNull TextView commentCout,
      @NonNull TextView content, @NonNull View divider, @NonNull Button followBtn,
      @NonNull SimpleDraweeView icon, @NonNull ImageView ivDelete, @NonNull ImageView ivVip,
      @NonNull TextView name, @NonNull InnerRecyclerView pics, @NonNull ImageView radio,
      @NonNull RelativeLayout rlHead, @NonNull TextView tag, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView tvVip, @NonNull TextView zanCount) {
    // Fields are final and set once here, so a binding always refers to the views of one inflated
    // tree.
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

  /**
   * Returns the ConstraintLayout stored by the constructor, the same view bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses the parent for layout params; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view not found in the layout.
    int id;
    String missingId;
    missingId: {
      // Lookups follow the alphabetical order of the field names, so the first absent view in that
      // order is the one reported.
      id = R.id.attachment;
      missingId = "attachment";
      // Each findViewById result is cast implicitly to the declared local type, so a view of
      // another class at the id throws ClassCastException instead of breaking out.
      Button attachment = rootView.findViewById(id);
      if (attachment == null) {
        break missingId;
      }

      // Resource ids use underscores (bottom_layout) while missingId stores the camel-case field
      // name, so errors name the field, for example bottomLayout.
      id = R.id.bottom_layout;
      missingId = "bottomLayout";
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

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

      id = R.id.divider;
      missingId = "divider";
      View divider = rootView.findViewById(id);
      if (divider == null) {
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

      id = R.id.iv_delete;
      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pics;
      missingId = "pics";
      InnerRecyclerView pics = rootView.findViewById(id);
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

      id = R.id.tag;
      missingId = "tag";
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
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

      id = R.id.tv_vip;
      missingId = "tvVip";
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.zan_count;
      missingId = "zanCount";
      TextView zanCount = rootView.findViewById(id);
      if (zanCount == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; many are TextViews, so a swap
      // would still compile yet bind the wrong views.
      return new ItemPostBinding((ConstraintLayout) rootView, attachment, bottomLayout, commentCout,
          content, divider, followBtn, icon, ivDelete, ivVip, name, pics, radio, rlHead, tag, time,
          title, tvVip, zanCount);
    }
    // Example: if attachment and bottom_layout exist but comment_cout does not, missingId is
    // "commentCout" and the message is "Missing required view with ID: commentCout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
