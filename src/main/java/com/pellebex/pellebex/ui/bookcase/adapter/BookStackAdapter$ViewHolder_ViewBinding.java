/*
 * Binds and releases the four views of a book row holder. The constructor looks up each id in the
 * given row view and stores the view on the holder, and unbind clears those fields again. unbind
 * may run only once for each binding, because a second call throws.
 */
package com.pellebex.pellebex.ui.bookcase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class BookStackAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BookStackAdapter.ViewHolder target;

    public BookStackAdapter$ViewHolder_ViewBinding(BookStackAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    }

    @Override
    public void unbind() {
        BookStackAdapter.ViewHolder target = this.target;
        // A null target means unbind has already run, so a second call is rejected rather than
        // ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImage = null;
        target.mTvTitle = null;
        target.mTvDesc = null;
        target.mTvTag = null;
    }
}
