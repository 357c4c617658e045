/*
 * Binds the activity_fb_dongtai layout, whose root is a CheckSoftInputLayout, to typed fields for
 * its child views. inflate builds the tree and passes the root to bind, which looks up nine views
 * by ID in a fixed order. The view with ID foot_layout is not stored directly: bind wraps it with
 * InputHelpLayoutBinding.bind, so footLayout exposes that included layout's own fields. Any
 * missing view stops the search and throws a NullPointerException naming it; otherwise the private
 * constructor receives every view.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widgets.CheckSoftInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.vanniktech.emoji.EmojiEditText;

public final class ActivityFbDongtaiBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as CheckSoftInputLayout because bind casts the root to that class.
   */
  @NonNull
  private final CheckSoftInputLayout rootView;

  @NonNull
  public final CheckSoftInputLayout activityFbDongtai;

  @NonNull
  public final TextView addFile;

  @NonNull
  public final RecyclerView addFileList;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ImageView chooseFile;

  /**
   * A nested binding over the foot_layout view, not a plain View; its inner views are reached
   * through its own fields.
   */
  @NonNull
  public final InputHelpLayoutBinding footLayout;

  @NonNull
  public final HeadView head;

  @NonNull
  public final EmojiEditText inputContent;

  /**
   * Private; only bind calls it, after all nine lookups succeeded and the nested binding was
   * built.
   */
  private ActivityFbDongtaiBinding(@NonNull CheckSoftInputLayout rootView,
      @NonNull CheckSoftInputLayout activityFbDongtai, @NonNull TextView addFile,
      @NonNull RecyclerView addFileList, @NonNull TextView btnSave,
      @NonNull RecyclerView categoryList, @NonNull ImageView chooseFile,
      @NonNull InputHelpLayoutBinding footLayout, @NonNull HeadView head,
      @NonNull EmojiEditText inputContent) {
    this.rootView = rootView;
    this.activityFbDongtai = activityFbDongtai;
    this.addFile = addFile;
    this.addFileList = addFileList;
    this.btnSave = btnSave;
    this.categoryList = categoryList;
    this.chooseFile = chooseFile;
    this.footLayout = footLayout;
    this.head = head;
    this.inputContent = inputContent;
  }

  @Override
  @NonNull
  public CheckSoftInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFbDongtaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFbDongtaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root that bind must receive; attaching
    // is done by addView afterwards.
    View root = inflater.inflate(R.layout.activity_fb_dongtai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFbDongtaiBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so a missing view can be reported by name.
    int id;
    String missingView;
    missingId: {
      // findViewById also tests rootView itself, so if the root carries the activity_fb_dongtai ID
      // this field refers to the same object as rootView.
      id = R.id.activity_fb_dongtai;
      missingView = "activityFbDongtai";
      CheckSoftInputLayout activityFbDongtai = rootView.findViewById(id);
      if (activityFbDongtai == null) {
        break missingId;
      }

      id = R.id.add_file;
      missingView = "addFile";
      TextView addFile = rootView.findViewById(id);
      if (addFile == null) {
        break missingId;
      }

      id = R.id.add_file_list;
      missingView = "addFileList";
      RecyclerView addFileList = rootView.findViewById(id);
      if (addFileList == null) {
        break missingId;
      }

      id = R.id.btn_save;
      missingView = "btnSave";
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.category_list;
      missingView = "categoryList";
      RecyclerView categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.chooseFile;
      missingView = "chooseFile";
      ImageView chooseFile = rootView.findViewById(id);
      if (chooseFile == null) {
        break missingId;
      }

      id = R.id.foot_layout;
      missingView = "footLayout";
      View footLayout = rootView.findViewById(id);
      if (footLayout == null) {
        break missingId;
      }
      // Runs only after the foot_layout view was found, and before head and inputContent are
      // searched; an exception thrown inside InputHelpLayoutBinding.bind leaves this method
      // without reaching those lookups.
      InputHelpLayoutBinding binding_footLayout = InputHelpLayoutBinding.bind(footLayout);

      id = R.id.head;
      missingView = "head";
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.input_content;
      missingView = "inputContent";
      EmojiEditText inputContent = rootView.findViewById(id);
      if (inputContent == null) {
        break missingId;
      }

      return new ActivityFbDongtaiBinding((CheckSoftInputLayout) rootView, activityFbDongtai,
          addFile, addFileList, btnSave, categoryList, chooseFile, binding_footLayout, head,
          inputContent);
    }
    // missingView names the first absent view; a failure inside the nested bind never reaches this
    // line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
