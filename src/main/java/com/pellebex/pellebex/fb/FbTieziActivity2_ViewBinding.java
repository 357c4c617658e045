/*
 * Binds the post-publishing screen's views into fields of the activity and clears them again. The
 * constructor looks up each view by resource ID under a root view and assigns it, casting where a
 * specific type is needed, and unbind nulls the same fields so the views can be released.
 * Construct it once after the layout is set, and call unbind at most once.
 */
package com.pellebex.pellebex.fb;

import android.view.View;
import android.widget.ImageView;
import android.widgets.CheckSoftInputLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.vanniktech.emoji.EmojiEditText;

public class FbTieziActivity2_ViewBinding implements Unbinder {
  private FbTieziActivity2 target;

  @UiThread
  public FbTieziActivity2_ViewBinding(FbTieziActivity2 target) {
    // The window's decor view is used as the root, so every ID is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FbTieziActivity2_ViewBinding(FbTieziActivity2 target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is absent or the view has the wrong type, and names
    // the field in the message.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head, "field 'headView'", HeadView.class);
    target.mAddImageList = Utils.findRequiredViewAsType(source, R.id.add_file_list, "field 'mAddImageList'", RecyclerView.class);
    target.input_title = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'input_title'", EmojiEditText.class);
    target.input_content = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'input_content'", EmojiEditText.class);
    target.emoji = Utils.findRequiredView(source, R.id.emoji, "field 'emoji'");
    target.add_friend = Utils.findRequiredView(source, R.id.add_friend, "field 'add_friend'");
    target.add_char = Utils.findRequiredView(source, R.id.add_char, "field 'add_char'");
    target.chooseFile = Utils.findRequiredViewAsType(source, R.id.chooseFile, "field 'chooseFile'", ImageView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.activity_fb_tiezi, "field 'mRootView'", CheckSoftInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FbTieziActivity2 target = this.target;
    // A second unbind fails fast here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.mAddImageList = null;
    target.input_title = null;
    target.input_content = null;
    target.emoji = null;
    target.add_friend = null;
    target.add_char = null;
    target.chooseFile = null;
    target.mRootView = null;
  }
}
