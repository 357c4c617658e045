/*
 * Holds typed references to the views of the activity_fb_tiezi layout so callers can reach them
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each view by id in a fixed order and fails on the first one that is missing. The resulting
 * instance keeps the root next to the child fields and cannot be changed. The inputHelper entry is
 * wrapped in a nested InputHelpLayoutBinding instead of being exposed as a raw view.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widgets.CheckSoftInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.vanniktech.emoji.EmojiEditText;

public final class ActivityFbTieziBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is set only from the view passed to bind, cast to
   * CheckSoftInputLayout.
   */
  @NonNull
  private final CheckSoftInputLayout rootView;

  @NonNull
  public final CheckSoftInputLayout activityFbTiezi;

  @NonNull
  public final RecyclerView addFileList;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ImageView chooseFile;

  @NonNull
  public final HeadView head;

  @NonNull
  public final EmojiEditText inputContent;

  @NonNull
  public final InputHelpLayoutBinding inputHelper;

  @NonNull
  public final EmojiEditText inputTitle;

  /**
   * Private, so instances come only from bind, after every lookup there has succeeded and no
   * argument is null.
   */
  private ActivityFbTieziBinding(@NonNull CheckSoftInputLayout rootView,
      @NonNull CheckSoftInputLayout activityFbTiezi, @NonNull RecyclerView addFileList,
      @NonNull RecyclerView categoryList, @NonNull ImageView chooseFile, @NonNull HeadView head,
      @NonNull EmojiEditText inputContent, @NonNull InputHelpLayoutBinding inputHelper,
      @NonNull EmojiEditText inputTitle) {
    this.rootView = rootView;
    this.activityFbTiezi = activityFbTiezi;
    this.addFileList = addFileList;
    this.categoryList = categoryList;
    this.chooseFile = chooseFile;
    this.head = head;
    this.inputContent = inputContent;
    this.inputHelper = inputHelper;
    this.inputTitle = inputTitle;
  }

  @Override
  @NonNull
  public CheckSoftInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFbTieziBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so a parent supplies no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFbTieziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only supplies layout params, and attaching
    // happens separately below. If attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_fb_tiezi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFbTieziBinding bind(@NonNull View rootView) {
    // On the first missing view, the binding field name is reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.activity_fb_tiezi;
      // View.findViewById also matches the view it is called on, so this can return rootView
      // itself if the root carries this id.
      CheckSoftInputLayout activityFbTiezi = rootView.findViewById(id);
      if (activityFbTiezi == null) {
        missingId = "activityFbTiezi";
        break missingId;
      }

      id = R.id.add_file_list;
      RecyclerView addFileList = rootView.findViewById(id);
      if (addFileList == null) {
        missingId = "addFileList";
        break missingId;
      }

      id = R.id.category_list;
      RecyclerView categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        missingId = "categoryList";
        break missingId;
      }

      id = R.id.chooseFile;
      ImageView chooseFile = rootView.findViewById(id);
      if (chooseFile == null) {
        missingId = "chooseFile";
        break missingId;
      }

      id = R.id.head;
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        missingId = "head";
        break missingId;
      }

      id = R.id.input_content;
      EmojiEditText inputContent = rootView.findViewById(id);
      if (inputContent == null) {
        missingId = "inputContent";
        break missingId;
      }

      id = R.id.input_helper;
      // Looked up as a plain View and handed to InputHelpLayoutBinding.bind only after the null
      // check, so that call never receives null.
      View inputHelper = rootView.findViewById(id);
      if (inputHelper == null) {
        missingId = "inputHelper";
        break missingId;
      }
      // If inputTitle below is missing, this nested binding is built and then dropped when the
      // exception is thrown.
      InputHelpLayoutBinding binding_inputHelper = InputHelpLayoutBinding.bind(inputHelper);

      id = R.id.input_title;
      EmojiEditText inputTitle = rootView.findViewById(id);
      if (inputTitle == null) {
        missingId = "inputTitle";
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a
      // CheckSoftInputLayout, even when every child was found.
      return new ActivityFbTieziBinding((CheckSoftInputLayout) rootView, activityFbTiezi,
          addFileList, categoryList, chooseFile, head, inputContent, binding_inputHelper,
          inputTitle);
    }
    // Reached only through a break. For example, a layout that has activity_fb_tiezi but lacks
    // add_file_list yields a message ending in addFileList, and the later views are never
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
