/*
 * Finds each child view of a post row by id in the inflated source view and stores it in the
 * matching field of a DynamicTieziAdapter2.ViewHolder. It binds the same eleven views as the first
 * adapter's binding plus the rl_item container, twelve in all. unbind nulls those twelve fields
 * and drops the target, so a second unbind call throws.
 */
package com.pellebex.pellebex.ui.bookcase.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pellebex.pellebex.R;

public class DynamicTieziAdapter2$ViewHolder_ViewBinding implements Unbinder {
    private DynamicTieziAdapter2.ViewHolder target;

    public DynamicTieziAdapter2$ViewHolder_ViewBinding(DynamicTieziAdapter2.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing from source or the view is not the given class. Layout ids and field types must
        // stay in step.
        target.face = Utils.findRequiredViewAsType(source, R.id.icon, "field 'face'", SimpleDraweeView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.followBtn = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followBtn'", Button.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.imageListView = Utils.findRequiredViewAsType(source, R.id.pics, "field 'imageListView'", RecyclerView.class);
        target.zanCount = Utils.findRequiredViewAsType(source, R.id.zan_count, "field 'zanCount'", TextView.class);
        target.commentCout = Utils.findRequiredViewAsType(source, R.id.comment_cout, "field 'commentCout'", TextView.class);
        target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radioButton'", ImageView.class);
        // The row container is bound as a RelativeLayout, so the root of rl_item in the layout
        // must be that type.
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DynamicTieziAdapter2.ViewHolder target = this.target;
        // The target reference doubles as the bound flag: null means unbind already ran, and a
        // repeated call is treated as a usage error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field lets the holder stop referencing the row's views once it is
        // unbound.
        target.face = null;
        target.name = null;
        target.time = null;
        target.followBtn = null;
        target.tag = null;
        target.title = null;
        target.content = null;
        target.imageListView = null;
        target.zanCount = null;
        target.commentCout = null;
        target.radioButton = null;
        target.rlItem = null;
    }
}
