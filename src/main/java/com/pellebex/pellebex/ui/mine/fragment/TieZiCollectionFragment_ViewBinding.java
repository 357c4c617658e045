/*
 * Binds TieZiCollectionFragment's mListLayout to the required PageListLayout with id page_list in
 * the source view, failing if that view is missing. unbind then releases it.
 */
package com.pellebex.pellebex.ui.mine.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellebex.pellebex.R;
import com.pellebex.pellebex.widget.PageListLayout;

public class TieZiCollectionFragment_ViewBinding implements Unbinder {
    private TieZiCollectionFragment target;

    @UiThread
    public TieZiCollectionFragment_ViewBinding(TieZiCollectionFragment target, View source) {
        this.target = target;

        target.mListLayout = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'mListLayout'", PageListLayout.class);
    }

    @Override
    public void unbind() {
        TieZiCollectionFragment target = this.target;
        // unbind may run only once, because the first call nulls target and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListLayout = null;
    }
}
