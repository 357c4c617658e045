/*
 * Wraps one inflated book_list_tiezi_item layout, whose root is a RelativeLayout, and keeps direct
 * references to sixteen of its descendant views so callers need not look them up again. Both
 * inflate overloads build the view tree and pass it to bind. bind resolves every child by id in a
 * fixed order, stops at the first one that is absent, and only then calls the private constructor.
 * All fields are final and set once, so a binding stays tied to the tree it was built from.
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

public final class BookListTieziItemBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot. Every public field is found by searching from this
   * view, and findViewById also checks the root itself.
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
  public final FrameLayout frameDelete;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView pics;

  @NonNull
  public final ImageView radio;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView zanCount;

  /**
   * Private, so instances come only from bind. By then bind has confirmed that none of the
   * arguments is null, and the constructor just stores them.
   */
  private BookListTieziItemBinding(@NonNull RelativeLayout rootView, @NonNull Button attachment,
      @NonNull LinearLayout bottomLayout, @NonNull TextView commentCout, @NonNull TextView content,
      @NonNull View divider, @NonNull Button followBtn, @NonNull FrameLayout frameDelete,
      @NonNull SimpleDraweeView icon, @NonNull TextView name, @NonNull RecyclerView pics,
      @NonNull ImageView radio, @NonNull TextView tag, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView tvDelete, @NonNull TextView zanCount) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.bottomLayout = bottomLayout;
    this.commentCout = commentCout;
    this.content = content;
    this.divider = divider;
    this.followBtn = followBtn;
    this.frameDelete = frameDelete;
    this.icon = icon;
    this.name = name;
    this.pics = pics;
    this.radio = radio;
    this.tag = tag;
    this.time = time;
    this.title = title;
    this.tvDelete = tvDelete;
    this.zanCount = zanCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookListTieziItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookListTieziItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, but a non-null parent still supplies the root's
    // layout params. Attaching is done by hand below, and attachToParent true with a null parent
    // makes parent.addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.book_list_tiezi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static BookListTieziItemBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    // Each step records the field name before its lookup, so a null result breaks out with
    // missingId naming that view. For example, if follow_btn is absent, five lookups succeed and
    // the message ends with followBtn. A view of the wrong class throws ClassCastException at
    // assignment instead.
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

      missingId = "frameDelete";
      FrameLayout frameDelete = rootView.findViewById(R.id.frame_delete);
      if (frameDelete == null) {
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

      missingId = "tvDelete";
      TextView tvDelete = rootView.findViewById(R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      missingId = "zanCount";
      TextView zanCount = rootView.findViewById(R.id.zan_count);
      if (zanCount == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast throws ClassCastException unless
      // bind was given a RelativeLayout, so pass the layout root, not one of its children.
      return new BookListTieziItemBinding((RelativeLayout) rootView, attachment, bottomLayout,
          commentCout, content, divider, followBtn, frameDelete, icon, name, pics, radio, tag, time,
          title, tvDelete, zanCount);
    }
    // The message carries the Java field name rather than the resource id name, for example
    // bottomLayout for bottom_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
