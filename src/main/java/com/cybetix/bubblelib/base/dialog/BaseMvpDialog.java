/*
 * Extends BaseDialog with a list of presenters that subclasses fill from init, which runs in
 * onStart; after onDestroy every presenter is detached and the list is emptied.
 */
package com.cybetix.bubblelib.base.dialog;

import androidx.viewbinding.ViewBinding;

import com.cybetix.bubblelib.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpDialog<VB extends ViewBinding> extends BaseDialog<VB> {
    private List<BasePresenter> mPresenters = new ArrayList<>();
    @Override
    protected void init() {
        super.init();
        // init runs on each onStart, so createPresenter is called again on every restart and
        // appends to the same list.
        createPresenter(mPresenters);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so onRelease still sees presenters attached.
        releasePresenter();
    }

    private void releasePresenter() {
        for (final BasePresenter presenter : mPresenters) {
            presenter.detachView();
        }
        mPresenters.clear();
    }

    protected abstract void createPresenter(List<BasePresenter> presenters);
}
