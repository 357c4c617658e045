/*
 * Connects BookListListActivity's like-count TextView and the share container's click handler to
 * the inflated views, and releases both in unbind. The one-argument constructor binds against the
 * window's decor view. Clicks pass through DebouncingOnClickListener before reaching onViewClicked
 * with the clicked view.
 */
package com.pellebex.pellebex.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;

public class BookListListActivity_ViewBinding implements Unbinder {
    private BookListListActivity target;
    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View llShareView;

    @UiThread
    public BookListListActivity_ViewBinding(BookListListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookListListActivity_ViewBinding(final BookListListActivity target, View source) {
        this.target = target;
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
        llShareView=view;
        llShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookListListActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLike = null;

        // Removing the listener drops the anonymous handler's reference to the activity.
        llShareView.setOnClickListener(null);
        llShareView = null;
    }
}
