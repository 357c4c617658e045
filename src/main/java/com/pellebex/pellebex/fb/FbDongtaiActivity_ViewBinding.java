/*
 * Binds the activity's annotated view fields by looking up each id in a root view, and clears them
 * again on unbind. Construction must happen after the layout is set, since every lookup is
 * required.
 */
package com.pellebex.pellebex.fb;

import android.view.View;
import android.widgets.CheckSoftInputLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.vanniktech.emoji.EmojiEditText;

public class FbDongtaiActivity_ViewBinding implements Unbinder {
  private FbDongtaiActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public FbDongtaiActivity_ViewBinding(FbDongtaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FbDongtaiActivity_ViewBinding(FbDongtaiActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is missing or has
    // the wrong type.
    target.chooseFile = Utils.findRequiredView(source, R.id.chooseFile, "field 'chooseFile'");
    target.headView = Utils.findRequiredViewAsType(source, R.id.head, "field 'headView'", HeadView.class);
    target.mAddImageList = Utils.findRequiredViewAsType(source, R.id.add_file_list, "field 'mAddImageList'", RecyclerView.class);
    target.input_content = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'input_content'", EmojiEditText.class);
    target.mTopicListView = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'mTopicListView'", RecyclerView.class);
    target.emoji = Utils.findRequiredView(source, R.id.emoji, "field 'emoji'");
    target.add_friend = Utils.findRequiredView(source, R.id.add_friend, "field 'add_friend'");
    target.add_char = Utils.findRequiredView(source, R.id.add_char, "field 'add_char'");
    target.saveBtn = Utils.findRequiredView(source, R.id.btn_save, "field 'saveBtn'");
    target.add_file = Utils.findRequiredView(source, R.id.add_file, "field 'add_file'");
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.activity_fb_dongtai, "field 'mRootView'", CheckSoftInputLayout.class);
  }

  /**
   * Nulls every bound field so the activity's views can be released; the binding can be cleared
   * only once.
   */
  @Override
  public void unbind() {
    FbDongtaiActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseFile = null;
    target.headView = null;
    target.mAddImageList = null;
    target.input_content = null;
    target.mTopicListView = null;
    target.emoji = null;
    target.add_friend = null;
    target.add_char = null;
    target.saveBtn = null;
    target.add_file = null;
    target.mRootView = null;
  }
}
