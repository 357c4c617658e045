/*
 * Binds the activity_fb_tiezi2 layout under its CheckSoftInputLayout root to typed fields. bind
 * searches six views by ID in order; the one with ID input_helper is wrapped in an
 * InputHelpLayoutBinding so inputHelper exposes that layout's fields rather than a bare view. The
 * first view not found triggers a NullPointerException carrying its name, and only a fully
 * resolved set reaches the private constructor.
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

import com.pellebex.pellebex.R;
import com.vanniktech.emoji.EmojiEditText;

public final class ActivityFbTiezi2Binding implements ViewBinding {
  @NonNull
  private final CheckSoftInputLayout rootView;

  @NonNull
  public final CheckSoftInputLayout activityFbTiezi;

  @NonNull
  public final RecyclerView addFileList;

  @NonNull
  public final ImageView chooseFile;

  @NonNull
  public final EmojiEditText inputContent;

  /**
   * Nested binding for the input_helper view; use its fields to reach the helper's children.
   */
  @NonNull
  public final InputHelpLayoutBinding inputHelper;

  @NonNull
  public final EmojiEditText inputTitle;

  private ActivityFbTiezi2Binding(@NonNull CheckSoftInputLayout rootView,
      @NonNull CheckSoftInputLayout activityFbTiezi, @NonNull RecyclerView addFileList,
      @NonNull ImageView chooseFile, @NonNull EmojiEditText inputContent,
      @NonNull InputHelpLayoutBinding inputHelper, @NonNull EmojiEditText inputTitle) {
    this.rootView = rootView;
    this.activityFbTiezi = activityFbTiezi;
    this.addFileList = addFileList;
    this.chooseFile = chooseFile;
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
  public static ActivityFbTiezi2Binding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attaching, so the root is not placed anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFbTiezi2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of the parent, which is
    // what bind requires.
    View root = inflater.inflate(R.layout.activity_fb_tiezi2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CheckSoftInputLayout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityFbTiezi2Binding bind(@NonNull View rootView) {
    // Each lookup records its view name first so a missing view can be reported by name.
    int id;
    String missingView;
    missingId: {
      // The ID is activity_fb_tiezi, without the 2 in the layout name; if absent the message
      // reports the field name "activityFbTiezi".
      id = R.id.activity_fb_tiezi;
      missingView = "activityFbTiezi";
      CheckSoftInputLayout activityFbTiezi = rootView.findViewById(id);
      if (activityFbTiezi == null) {
        break missingId;
      }

      id = R.id.add_file_list;
      missingView = "addFileList";
      RecyclerView addFileList = rootView.findViewById(id);
      if (addFileList == null) {
        break missingId;
      }

      id = R.id.chooseFile;
      missingView = "chooseFile";
      ImageView chooseFile = rootView.findViewById(id);
      if (chooseFile == null) {
        break missingId;
      }

      id = R.id.input_content;
      missingView = "inputContent";
      EmojiEditText inputContent = rootView.findViewById(id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.input_helper;
      missingView = "inputHelper";
      View inputHelper = rootView.findViewById(id);
      if (inputHelper == null) {
        break missingId;
      }
      // Built only once inputHelper is known non-null; inputTitle is searched after this, so an
      // exception from the nested bind ends the method before that lookup.
      InputHelpLayoutBinding binding_inputHelper = InputHelpLayoutBinding.bind(inputHelper);

      id = R.id.input_title;
      missingView = "inputTitle";
      EmojiEditText inputTitle = rootView.findViewById(id);
      if (inputTitle == null) {
        break missingId;
      }

      return new ActivityFbTiezi2Binding((CheckSoftInputLayout) rootView, activityFbTiezi,
          addFileList, chooseFile, inputContent, binding_inputHelper, inputTitle);
    }
    // Only a break gets here; missingView then names the first of the six lookups that came back
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
