/*
 * Exposes the seven child views of rmd_user_info_layout under a RelativeLayout root: four
 * TextViews, an image RecyclerView, a Button and a SimpleDraweeView. inflate builds the tree and
 * calls bind. bind looks up each child by ID in declaration order and stops at the first missing
 * one, throwing an exception that names it. Otherwise it builds the binding with every reference
 * set. Callers reach the children through the public final fields and the root through getRoot.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class RmdUserInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookListDesc;

  @NonNull
  public final TextView bookListName;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final Button likeBtn;

  @NonNull
  public final TextView time;

  /**
   * The Fresco image view type; the binding only stores the reference found by ID.
   */
  @NonNull
  public final SimpleDraweeView userFace;

  @NonNull
  public final TextView userName;

  private RmdUserInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookListDesc, @NonNull TextView bookListName,
      @NonNull RecyclerView imageList, @NonNull Button likeBtn, @NonNull TextView time,
      @NonNull SimpleDraweeView userFace, @NonNull TextView userName) {
    this.rootView = rootView;
    this.bookListDesc = bookListDesc;
    this.bookListName = bookListName;
    this.imageList = imageList;
    this.likeBtn = likeBtn;
    this.time = time;
    this.userFace = userFace;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmdUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmdUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand below; parent is still needed for layout
    // parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rmd_user_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmdUserInfoLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, reported in the exception.
    String missingId;
    // Each step records its field name before searching. Example: with book_list_desc,
    // book_list_name and image_list present but like_btn absent, the exception reads "Missing
    // required view with ID: likeBtn".
    missingId: {
      missingId = "bookListDesc";
      TextView bookListDesc = rootView.findViewById(R.id.book_list_desc);
      if (bookListDesc == null) {
        break missingId;
      }

      missingId = "bookListName";
      TextView bookListName = rootView.findViewById(R.id.book_list_name);
      if (bookListName == null) {
        break missingId;
      }

      missingId = "imageList";
      RecyclerView imageList = rootView.findViewById(R.id.image_list);
      if (imageList == null) {
        break missingId;
      }

      missingId = "likeBtn";
      Button likeBtn = rootView.findViewById(R.id.like_btn);
      if (likeBtn == null) {
        break missingId;
      }

      missingId = "time";
      // The reported name is the field name, not the resource ID: R.id.user_face, for instance, is
      // reported as "userFace".
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "userFace";
      SimpleDraweeView userFace = rootView.findViewById(R.id.user_face);
      if (userFace == null) {
        break missingId;
      }

      missingId = "userName";
      TextView userName = rootView.findViewById(R.id.user_name);
      if (userName == null) {
        break missingId;
      }

      // All seven views were found; the cast requires the root to be a RelativeLayout.
      return new RmdUserInfoLayoutBinding((RelativeLayout) rootView, bookListDesc, bookListName,
          imageList, likeBtn, time, userFace, userName);
    }
    // missingId holds the name set just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
