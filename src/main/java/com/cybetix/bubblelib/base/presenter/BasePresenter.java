/*
 * Base presenter that holds a BaseView, fetches Api services through a global static
 * PresenterHelper, and supplies an Rx transformer for threads and lifecycle. The view is attached
 * in the constructor and cleared by detachView. Service lookups fail until the helper is assigned.
 * The transformer subscribes upstream on the io scheduler and delivers on the Android main thread.
 * For a BaseActivity or BaseFragment view, it also ends the stream at that view's DESTROY event.
 */
package com.cybetix.bubblelib.base.presenter;

import com.cybetix.bubblelib.base.view.BaseActivity;
import com.cybetix.bubblelib.base.view.BaseFragment;
import com.cybetix.bubblelib.base.view.BaseView;
import com.cybetix.bubblelib.net.Api;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BasePresenter<T extends BaseView> implements IPresenter<T> {
    /**
     * Static and shared by every presenter; it must be assigned before any getApiService call, or
     * those calls throw RuntimeException.
     */
    public static PresenterHelper mPresenterHelper;
    /**
     * Null after detachView; the transformer then applies only the thread switching.
     */
    protected T mView;

    public BasePresenter(T view) {
        attachView(view);
    }

    @Override
    public void attachView(final T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * This method's T shadows the class's view type parameter; it is the Api interface requested.
     */
    protected <T extends Api> T getApiServiceV1(Class<T> service) {
        if (mPresenterHelper == null) {
            throw new RuntimeException("请配置全局设置");
        }
        return mPresenterHelper.getServiceV1(service);
    }

    protected <T extends Api> T getApiServiceV2(Class<T> service) {
        if (mPresenterHelper == null) {
            throw new RuntimeException("请配置全局设置");
        }
        return mPresenterHelper.getServiceV2(service);
    }

    protected <T> ObservableTransformer<T, T> apply() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // mView is checked when the transformer is composed, not when items arrive; other
                // BaseView types get thread switching only.
                if (mView instanceof BaseActivity) {
                    return upstream.compose(RxLifecycle.bindUntilEvent(((BaseActivity) mView)
                            .lifecycle(), ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                } else if (mView instanceof BaseFragment) {
                    return upstream.compose(RxLifecycle.bindUntilEvent(((BaseFragment) mView)
                            .lifecycle(), FragmentEvent.DESTROY)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                }
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

}
