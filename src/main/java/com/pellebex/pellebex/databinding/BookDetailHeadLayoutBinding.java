/*
 * Binds the book_detail_head_layout tree and gives typed access to fourteen child views: ten text
 * views, two image-loading views, one plain image view and one button. Callers inflate the layout
 * through inflate or pass an existing root to bind, and both routes build the object only in bind.
 * bind looks up the children in the same order as the fields, stops at the first one missing and
 * throws a NullPointerException naming it. Nothing is cached between calls, so each inflate or
 * bind produces a separate set of view references.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class BookDetailHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final SimpleDraweeView bookImage;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView first;

  @NonNull
  public final ImageView flurImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final SimpleDraweeView rmdBookImage;

  @NonNull
  public final TextView rmdBookName;

  @NonNull
  public final Button rmdBookOnlineReadBtn;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView shouchang;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView zanCount;

  /**
   * Private, so the only caller is bind, after it has checked every argument against null.
   */
  private BookDetailHeadLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView author,
      @NonNull SimpleDraweeView bookImage, @NonNull TextView count, @NonNull TextView desc,
      @NonNull TextView first, @NonNull ImageView flurImage, @NonNull TextView name,
      @NonNull SimpleDraweeView rmdBookImage, @NonNull TextView rmdBookName,
      @NonNull Button rmdBookOnlineReadBtn, @NonNull TextView second, @NonNull TextView shouchang,
      @NonNull TextView tag, @NonNull TextView zanCount) {
    this.rootView = rootView;
    this.author = author;
    this.bookImage = bookImage;
    this.count = count;
    this.desc = desc;
    this.first = first;
    this.flurImage = flurImage;
    this.name = name;
    this.rmdBookImage = rmdBookImage;
    this.rmdBookName = rmdBookName;
    this.rmdBookOnlineReadBtn = rmdBookOnlineReadBtn;
    this.second = second;
    this.shouchang = shouchang;
    this.tag = tag;
    this.zanCount = zanCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation but is never attached by the
    // inflater. Attaching happens only through the addView call below.
    View root = inflater.inflate(R.layout.book_detail_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The lookups run in field order: author, bookImage, count, desc, first, flurImage, name,
    // rmdBookImage, rmdBookName, rmdBookOnlineReadBtn, second, shouchang, tag, zanCount. With
    // several views absent, the message names only the earliest of them.
    missingId: {
      id = R.id.author;
      missingId = "author";
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      // The message uses the field name, not the resource name. A missing book_image view is
      // reported as "bookImage".
      id = R.id.book_image;
      missingId = "bookImage";
      SimpleDraweeView bookImage = rootView.findViewById(id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.count;
      missingId = "count";
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.desc;
      missingId = "desc";
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.first;
      missingId = "first";
      TextView first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }

      // The type is set by the declaration, so if the view found under this id is not an
      // ImageView, the assignment throws a ClassCastException rather than taking the null branch.
      id = R.id.flur_image;
      missingId = "flurImage";
      ImageView flurImage = rootView.findViewById(id);
      if (flurImage == null) {
        break missingId;
      }

      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // A second image-loading view, distinct from bookImage. Both must exist, because each has
      // its own check.
      id = R.id.rmd_book_image;
      missingId = "rmdBookImage";
      SimpleDraweeView rmdBookImage = rootView.findViewById(id);
      if (rmdBookImage == null) {
        break missingId;
      }

      id = R.id.rmd_book_name;
      missingId = "rmdBookName";
      TextView rmdBookName = rootView.findViewById(id);
      if (rmdBookName == null) {
        break missingId;
      }

      // The button lookup works the same way as the text lookups. Only the declared type differs,
      // and a view of another type under this id throws a ClassCastException.
      id = R.id.rmd_book_online_read_btn;
      missingId = "rmdBookOnlineReadBtn";
      Button rmdBookOnlineReadBtn = rootView.findViewById(id);
      if (rmdBookOnlineReadBtn == null) {
        break missingId;
      }

      id = R.id.second;
      missingId = "second";
      TextView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.shouchang;
      missingId = "shouchang";
      TextView shouchang = rootView.findViewById(id);
      if (shouchang == null) {
        break missingId;
      }

      id = R.id.tag;
      missingId = "tag";
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      // Last check. Reaching the return below means all fourteen lookups found a view.
      id = R.id.zan_count;
      missingId = "zanCount";
      TextView zanCount = rootView.findViewById(id);
      if (zanCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The arguments go to the constructor in the same order
      // as the fields are declared.
      return new BookDetailHeadLayoutBinding((RelativeLayout) rootView, author, bookImage, count,
          desc, first, flurImage, name, rmdBookImage, rmdBookName, rmdBookOnlineReadBtn, second,
          shouchang, tag, zanCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
