/*
 * Gives an Activity a list of presenters. BaseActivity calls onCreatePresenters, and the subclass
 * fills the list through createPresenter. After the Activity is destroyed, each presenter in the
 * list is detached.
 */
package com.cybetix.bubblelib.base.view;

import androidx.viewbinding.ViewBinding;

import com.cybetix.bubblelib.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带 Presenter 的页面：createPresenter 在内容视图与 init 之前调用，页面销毁时逐个解绑
 */
public abstract class BaseMvpActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    private final List<BasePresenter> mPresenters = new ArrayList<>();

    @Override
    void onCreatePresenters() {
        createPresenter(mPresenters);
    }

    /**
     * Add every presenter created here to the list so onDestroy can detach it; detachView is never
     * called on one left out.
     */
    protected abstract void createPresenter(List<BasePresenter> presenters);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (BasePresenter presenter : mPresenters) {
            presenter.detachView();
        }
        // Clearing drops the references, so a later onDestroy cannot detach the same presenters
        // again and this Activity no longer holds them.
        mPresenters.clear();
    }
}
