/*
 * Resolves the named children of the tiezi_book_item tree into one object rooted in a
 * LinearLayout, covering text views, an image view, a RecyclerView and a button. inflate creates
 * the tree and hands its root to bind, which performs the lookups once so later code reads the
 * fields directly. A missing child stops bind with a NullPointerException whose message carries
 * the field name, so bind returns no partial binding.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class TieziBookItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final SimpleDraweeView face;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final Button likeBtn;

  @NonNull
  public final TextView name;

  private TieziBookItemBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull SimpleDraweeView face, @NonNull RecyclerView imageList, @NonNull Button likeBtn,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.desc = desc;
    this.face = face;
    this.imageList = imageList;
    this.likeBtn = likeBtn;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TieziBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater discards the root's layout_ attributes and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TieziBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tiezi_book_item, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TieziBookItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Every step sets id and missingId before its lookup, so the throw below reports the step that
    // failed; image_list, for example, is reported as "imageList".
    missingId: {
      id = R.id.desc;
      missingId = "desc";
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.face;
      missingId = "face";
      SimpleDraweeView face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      id = R.id.image_list;
      missingId = "imageList";
      RecyclerView imageList = rootView.findViewById(id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.like_btn;
      missingId = "likeBtn";
      Button likeBtn = rootView.findViewById(id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new TieziBookItemBinding((LinearLayout) rootView, desc, face, imageList, likeBtn, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
