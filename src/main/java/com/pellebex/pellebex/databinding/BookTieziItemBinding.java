/*
 * Binds the book_tiezi_item layout, a RelativeLayout root with seventeen referenced descendants.
 * Compared with BookListTieziItemBinding, it drops frameDelete and tvDelete and adds rlItem,
 * rlPics and a plain view. The inflate overloads create the tree and pass it to bind, which
 * resolves every id in declaration order. bind throws a NullPointerException naming the first view
 * it cannot find, and only a complete set reaches the private constructor, so each public field is
 * non-null for the life of the binding.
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

public final class BookTieziItemBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot. All fields are found by searching from here, and that
   * search includes the root itself.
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
  public final TextView name;

  @NonNull
  public final RecyclerView pics;

  @NonNull
  public final ImageView radio;

  /**
   * Also a RelativeLayout. If the root carried rl_item, findViewById would return the root, and
   * this field would be the same object as rootView.
   */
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

  /**
   * Declared as plain View, so any view class carrying the view id satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView zanCount;

  /**
   * Private; only bind calls it, after every argument has been checked against null.
   */
  private BookTieziItemBinding(@NonNull RelativeLayout rootView, @NonNull Button attachment,
      @NonNull LinearLayout bottomLayout, @NonNull TextView commentCout, @NonNull TextView content,
      @NonNull View divider, @NonNull Button followBtn, @NonNull SimpleDraweeView icon,
      @NonNull TextView name, @NonNull RecyclerView pics, @NonNull ImageView radio,
      @NonNull RelativeLayout rlItem, @NonNull FrameLayout rlPics, @NonNull TextView tag,
      @NonNull TextView time, @NonNull TextView title, @NonNull View view,
      @NonNull TextView zanCount) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.bottomLayout = bottomLayout;
    this.commentCout = commentCout;
    this.content = content;
    this.divider = divider;
    this.followBtn = followBtn;
    this.icon = icon;
    this.name = name;
    this.pics = pics;
    this.radio = radio;
    this.rlItem = rlItem;
    this.rlPics = rlPics;
    this.tag = tag;
    this.time = time;
    this.title = title;
    this.view = view;
    this.zanCount = zanCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookTieziItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookTieziItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using parent for layout params.
    // With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.book_tiezi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookTieziItemBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    // missingId is assigned before each lookup, so the break carries the name of the view that
    // failed. For example, with rl_pics absent, eleven lookups succeed and the message ends with
    // rlPics.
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

      // The cast requires a RelativeLayout root. Passing a child such as rlItem's descendants
      // instead throws ClassCastException or reports a missing id.
      return new BookTieziItemBinding((RelativeLayout) rootView, attachment, bottomLayout,
          commentCout, content, divider, followBtn, icon, name, pics, radio, rlItem, rlPics, tag,
          time, title, view, zanCount);
    }
    // Reports the field name, such as zanCount, rather than the resource name zan_count.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
