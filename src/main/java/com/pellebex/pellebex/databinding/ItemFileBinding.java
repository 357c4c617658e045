/*
 * Binds the item_file layout, a ConstraintLayout root with eighteen child views: buttons, text
 * views, image views, a Fresco SimpleDraweeView, a nested RecyclerView and layout containers. Both
 * inflate overloads build the view tree and then hand it to bind, which resolves each child in
 * field order. The private constructor only stores what bind found. As a result, every public
 * field of an instance refers to a view that exists in that tree. If a lookup fails, bind throws
 * and no instance is built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public final class ItemFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button attachment;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llVip;

  /**
   * This class only stores the nested RecyclerView; whoever fills the row must give it an adapter
   * and a layout manager before it shows any items.
   */
  @NonNull
  public final RecyclerView pics;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvOnlineRead;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVip;

  /**
   * The constructor is private, so inflate and bind are the only ways to get an instance, and both
   * reach it only after all eighteen lookups succeed.
   */
  private ItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull Button attachment,
      @NonNull TextView content, @NonNull Button followBtn, @NonNull SimpleDraweeView ivAvatar,
      @NonNull ImageView ivSelect, @NonNull ImageView ivType, @NonNull ImageView ivVip,
      @NonNull LinearLayout llFile, @NonNull LinearLayout llVip, @NonNull RecyclerView pics,
      @NonNull RelativeLayout rlAvatar, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull TextView tvOnlineRead,
      @NonNull TextView tvUserName, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.content = content;
    this.followBtn = followBtn;
    this.ivAvatar = ivAvatar;
    this.ivSelect = ivSelect;
    this.ivType = ivType;
    this.ivVip = ivVip;
    this.llFile = llFile;
    this.llVip = llVip;
    this.pics = pics;
    this.rlAvatar = rlAvatar;
    this.time = time;
    this.title = title;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvOnlineRead = tvOnlineRead;
    this.tvUserName = tvUserName;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root with its exact ConstraintLayout type, so callers need no cast to use
    // constraint-specific APIs on it.
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a parent and is not
    // attached anywhere. The caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, and attaching is done by hand below. This
    // means a true attachToParent with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Each step sets missingId before its lookup, so a break out of this block leaves it naming
    // the view that failed. Views after that one are never searched.
    missingId: {
      missingId = "attachment";
      Button attachment = (Button) rootView.findViewById(R.id.attachment);
      if (attachment == null) {
        break missingId;
      }

      missingId = "content";
      TextView content = (TextView) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      // The error message uses the Java field name, not the resource ID. If the view with ID
      // follow_btn is absent, the text reads "Missing required view with ID: followBtn".
      missingId = "followBtn";
      Button followBtn = (Button) rootView.findViewById(R.id.follow_btn);
      if (followBtn == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      SimpleDraweeView ivAvatar = (SimpleDraweeView) rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivSelect";
      ImageView ivSelect = (ImageView) rootView.findViewById(R.id.ivSelect);
      if (ivSelect == null) {
        break missingId;
      }

      missingId = "ivType";
      // The IDs iv_type, ll_file, ll_vip, tv_file_name and tv_file_size are snake case, while
      // their fields are camel case. Renaming an ID in the layout requires updating the matching
      // R.id reference here.
      ImageView ivType = (ImageView) rootView.findViewById(R.id.iv_type);
      if (ivType == null) {
        break missingId;
      }

      missingId = "ivVip";
      ImageView ivVip = (ImageView) rootView.findViewById(R.id.ivVip);
      if (ivVip == null) {
        break missingId;
      }

      missingId = "llFile";
      LinearLayout llFile = (LinearLayout) rootView.findViewById(R.id.ll_file);
      if (llFile == null) {
        break missingId;
      }

      missingId = "llVip";
      LinearLayout llVip = (LinearLayout) rootView.findViewById(R.id.ll_vip);
      if (llVip == null) {
        break missingId;
      }

      missingId = "pics";
      RecyclerView pics = (RecyclerView) rootView.findViewById(R.id.pics);
      if (pics == null) {
        break missingId;
      }

      missingId = "rlAvatar";
      RelativeLayout rlAvatar = (RelativeLayout) rootView.findViewById(R.id.rlAvatar);
      if (rlAvatar == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = (TextView) rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvFileName";
      TextView tvFileName = (TextView) rootView.findViewById(R.id.tv_file_name);
      if (tvFileName == null) {
        break missingId;
      }

      missingId = "tvFileSize";
      TextView tvFileSize = (TextView) rootView.findViewById(R.id.tv_file_size);
      if (tvFileSize == null) {
        break missingId;
      }

      missingId = "tvOnlineRead";
      TextView tvOnlineRead = (TextView) rootView.findViewById(R.id.tvOnlineRead);
      if (tvOnlineRead == null) {
        break missingId;
      }

      missingId = "tvUserName";
      TextView tvUserName = (TextView) rootView.findViewById(R.id.tvUserName);
      if (tvUserName == null) {
        break missingId;
      }

      missingId = "tvVip";
      TextView tvVip = (TextView) rootView.findViewById(R.id.tvVip);
      if (tvVip == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; binding some other
      // view raises a ClassCastException instead of the missing-view error.
      return new ItemFileBinding((ConstraintLayout) rootView, attachment, content, followBtn,
          ivAvatar, ivSelect, ivType, ivVip, llFile, llVip, pics, rlAvatar, time, title, tvFileName,
          tvFileSize, tvOnlineRead, tvUserName, tvVip);
    }
    // This line is reached only through a break. For example, if only content is missing,
    // attachment has already been found, and the message ends in "content".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
