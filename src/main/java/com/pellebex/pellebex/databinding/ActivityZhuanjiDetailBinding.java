/*
 * Binds six views of the activity_zhuanji_detail layout to final fields on a LinearLayout root.
 * inflate inflates the layout and passes the result to bind. bind looks up desc, face, head,
 * likeBtn, name and pageList in that order and builds the binding only if every lookup succeeds.
 * Otherwise it throws a NullPointerException carrying the first missing field's name.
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
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public final class ActivityZhuanjiDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final SimpleDraweeView face;

  @NonNull
  public final HeadView head;

  @NonNull
  public final Button likeBtn;

  @NonNull
  public final TextView name;

  /**
   * Typed as PageListLayout, so the view with id page_list must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PageListLayout pageList;

  private ActivityZhuanjiDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull SimpleDraweeView face, @NonNull HeadView head, @NonNull Button likeBtn,
      @NonNull TextView name, @NonNull PageListLayout pageList) {
    this.rootView = rootView;
    this.desc = desc;
    this.face = face;
    this.head = head;
    this.likeBtn = likeBtn;
    this.name = name;
    this.pageList = pageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhuanjiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies LayoutParams during inflation. Attaching is done
   * separately with addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityZhuanjiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zhuanji_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhuanjiDetailBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A lookup that returns null breaks out here with missingId set to that view's name. For
    // example, a missing like_btn gives "likeBtn", and name and page_list are then never searched.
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

      id = R.id.head;
      missingId = "head";
      HeadView head = rootView.findViewById(id);
      if (head == null) {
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

      id = R.id.page_list;
      missingId = "pageList";
      PageListLayout pageList = rootView.findViewById(id);
      if (pageList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a root of another type throws ClassCastException
      // only after all six views were found.
      return new ActivityZhuanjiDetailBinding((LinearLayout) rootView, desc, face, head, likeBtn,
          name, pageList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
