/*
 * Wraps the user_book_list_item_layout resource: two TextViews, a RecyclerView and a Button under
 * a LinearLayout root. inflate creates the tree, and bind resolves the four children by ID before
 * the private constructor stores them in final fields. Binding fails with a NullPointerException
 * naming the first absent child.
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

import com.pellebex.pellebex.R;

public final class UserBookListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * RecyclerView nested in the item; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final Button likeBtn;

  @NonNull
  public final TextView name;

  private UserBookListItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull RecyclerView imageList, @NonNull Button likeBtn, @NonNull TextView name) {
    this.rootView = rootView;
    this.desc = desc;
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
  public static UserBookListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBookListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params for the root
    // without adding it. Passing true adds it at once and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_book_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBookListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by name.
    String missingView;
    missingId: {
      missingView = "desc";
      TextView desc = (TextView) rootView.findViewById(R.id.desc);
      if (desc == null) {
        break missingId;
      }

      // Resource ID image_list maps to the field imageList, and a failure reports the field name,
      // imageList.
      missingView = "imageList";
      RecyclerView imageList = (RecyclerView) rootView.findViewById(R.id.image_list);
      if (imageList == null) {
        break missingId;
      }

      missingView = "likeBtn";
      Button likeBtn = (Button) rootView.findViewById(R.id.like_btn);
      if (likeBtn == null) {
        break missingId;
      }

      missingView = "name";
      TextView name = (TextView) rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // Only after all four views were found; the root cast requires a LinearLayout.
      return new UserBookListItemLayoutBinding((LinearLayout) rootView, desc, imageList, likeBtn,
          name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
