/*
 * Keeps the same presenter list for fragments, but createPresenter runs only while the list is
 * empty. In onDestroy, each presenter is detached and dropped.
 */
package com.cybetix.bubblelib.base.view;

import androidx.viewbinding.ViewBinding;

import com.cybetix.bubblelib.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带 Presenter 的 Fragment：createPresenter 在 initView 之前调用，Fragment 销毁时逐个解绑
 */
public abstract class BaseMvpFragment<VB extends ViewBinding> extends BaseFragment<VB> {

    private final List<BasePresenter> mPresenters = new ArrayList<>();

    @Override
    void onCreatePresenters() {
        // If onCreatePresenters runs again before onDestroy, the existing presenters are kept and
        // no duplicates are created. Once onDestroy has emptied the list, a later call builds a
        // fresh set.
        if (mPresenters.isEmpty()) {
            createPresenter(mPresenters);
        }
    }

    protected abstract void createPresenter(List<BasePresenter> presenters);

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (BasePresenter presenter : mPresenters) {
            presenter.detachView();
        }
        mPresenters.clear();
    }
}
