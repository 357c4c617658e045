/*
 * Holds typed references to the views of the zhuanji_item layout: a LinearLayout root holding a
 * delete icon, a button, a nested RecyclerView, four text views and a SimpleDraweeView. Callers
 * either inflate it, which creates the view unattached and optionally adds it to a parent, or bind
 * an existing view; both paths end in bind. bind looks up the eight children in declaration order.
 * Construction succeeds only when every child is present, so a layout edit that removes or renames
 * an ID makes binding fail at run time rather than at compile time.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class ZhuanjiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final Button followBtn;

  /**
   * No adapter or layout manager is set on this nested list here; whoever binds the row has to
   * configure it.
   */
  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final SimpleDraweeView userFace;

  @NonNull
  public final TextView userName;

  private ZhuanjiItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull Button followBtn, @NonNull RecyclerView imageList, @NonNull TextView name,
      @NonNull TextView tvDescription, @NonNull TextView tvTime,
      @NonNull SimpleDraweeView userFace, @NonNull TextView userName) {
    this.rootView = rootView;
    this.delete = delete;
    this.followBtn = followBtn;
    this.imageList = imageList;
    this.name = name;
    this.tvDescription = tvDescription;
    this.tvTime = tvTime;
    this.userFace = userFace;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhuanjiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhuanjiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; when attachToParent is true it must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.zhuanji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhuanjiItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding field name
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw with missingId still
    // holding the name just assigned; e.g. if follow_btn is absent, delete is found, followBtn
    // comes back null, and the message ends with followBtn.
    missingId: {
      missingId = "delete";
      ImageView delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      missingId = "followBtn";
      Button followBtn = rootView.findViewById(R.id.follow_btn);
      if (followBtn == null) {
        break missingId;
      }

      missingId = "imageList";
      RecyclerView imageList = rootView.findViewById(R.id.image_list);
      if (imageList == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "tvDescription";
      TextView tvDescription = rootView.findViewById(R.id.tv_description);
      if (tvDescription == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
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

      // The cast requires the root to be a LinearLayout.
      return new ZhuanjiItemBinding((LinearLayout) rootView, delete, followBtn, imageList, name,
          tvDescription, tvTime, userFace, userName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
