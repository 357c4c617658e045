/*
 * Forwards each PageResult from an RxJava stream to the two-argument onSuccess with its data and
 * page. A null item, or one that fails both NetManager.isSuccess checks, goes to onFailure
 * instead, and a disposed observer ignores items.
 */
package com.cybetix.bubblelib.net.callback;

import com.cybetix.bubblelib.net.NetManager;
import com.cybetix.bubblelib.net.PageResult;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

/**
 * 带分页的数据回调
 *
 * @param <T> 数据
 * @param <P> 分页信息
 *
 */
public abstract class PageRequestCallback<T, P> extends DisposableObserver<PageResult<T, P>> implements IPageCallBack<T, P> {

    /**
     * Left empty because onNext never calls the one-argument form, so subclasses get results only
     * through onSuccess(data, page).
     */
    @Override
    public void onSuccess(T t) {

    }

    @Override
    public void onNext(PageResult<T, P> data) {
        if (isDisposed()) {
            return;
        }
        if (data == null) {
            onFailure(-1, -1, "网络请求失败!");
        } else if (NetManager.isSuccess(data.getErrorCode()) || NetManager.isSuccess(data.getStatus())) {
            onSuccess(data.getData(), data.getPage());
        } else {
            onFailure(data.getErrorCode(), data.getStatus(), data.getMessage());
        }
    }


    @Override
    public void onError(Throwable e) {
        //网络直接请求异常
        if (e instanceof HttpException) {
            onFailure(-1, -1, "网络请求失败!");
        } else if (e instanceof NumberFormatException) {
            onFailure(-1, -2, "數字格式失败!" + e.getMessage());
        } else {
            // Errors that are neither HTTP nor number-format pass Throwable.getMessage()
            // unchanged, and that message may be null.
            onFailure(-1, -2, e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }


}
