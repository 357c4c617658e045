/*
 * Presenter contract: attachView stores a BaseView and detachView releases it.
 */
package com.cybetix.bubblelib.base.presenter;

import com.cybetix.bubblelib.base.view.BaseView;

public interface IPresenter<T extends BaseView>{
    void attachView(T view);

    void detachView();
}
