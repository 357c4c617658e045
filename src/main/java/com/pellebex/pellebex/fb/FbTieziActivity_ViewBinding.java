/*
 * Looks up the views of FbTieziActivity's layout by resource id and stores them in the activity's
 * fields, then clears those fields again when unbound. Each lookup goes through the Butter Knife
 * Utils helpers, which fail with the quoted field name if a required view is missing or, for the
 * typed lookups, of the wrong type. The constructors must run after the layout is set, and unbind
 * may be called only once per binding.
 */
package com.pellebex.pellebex.fb;

import android.view.View;
import android.widget.ImageView;
import android.widgets.CheckSoftInputLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.qmlibrary.widget.HeadView;
import com.pellebex.pellebex.R;
import com.vanniktech.emoji.EmojiEditText;

public class FbTieziActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity; it is set to null there, which marks the binding
     * as cleared.
     */
    private FbTieziActivity target;

    public FbTieziActivity_ViewBinding(FbTieziActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be inflated when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public FbTieziActivity_ViewBinding(FbTieziActivity target, View source) {
        this.target = target;

        target.headView = Utils.findRequiredViewAsType(source, R.id.head, "field 'headView'", HeadView.class);
        target.mAddImageList = Utils.findRequiredViewAsType(source, R.id.add_file_list, "field 'mAddImageList'", RecyclerView.class);
        target.input_title = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'input_title'", EmojiEditText.class);
        target.input_content = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'input_content'", EmojiEditText.class);
        target.mTopicListView = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'mTopicListView'", RecyclerView.class);
        // These three are bound as plain View, so no type check is made on them.
        target.emoji = Utils.findRequiredView(source, R.id.emoji, "field 'emoji'");
        target.add_friend = Utils.findRequiredView(source, R.id.add_friend, "field 'add_friend'");
        target.add_char = Utils.findRequiredView(source, R.id.add_char, "field 'add_char'");
        target.chooseFile = Utils.findRequiredViewAsType(source, R.id.chooseFile, "field 'chooseFile'", ImageView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.activity_fb_tiezi, "field 'mRootView'", CheckSoftInputLayout.class);
    }

    @Override
    public void unbind() {
        FbTieziActivity target = this.target;
        // A second unbind fails here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headView = null;
        target.mAddImageList = null;
        target.input_title = null;
        target.input_content = null;
        target.mTopicListView = null;
        target.emoji = null;
        target.add_friend = null;
        target.add_char = null;
        target.chooseFile = null;
        target.mRootView = null;
    }
}
