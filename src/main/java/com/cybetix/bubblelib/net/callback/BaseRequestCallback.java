/*
 * Forwards each JsonResult from an RxJava stream to the ICallBack methods. A disposed observer
 * drops the item. A null item, or a result that fails both NetManager.isSuccess checks, goes to
 * onFailure with its codes and message. A passing result goes whole to onSuccess.
 */
package com.cybetix.bubblelib.net.callback;

import com.cybetix.bubblelib.net.JsonResult;
import com.cybetix.bubblelib.net.NetManager;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

/**
 * 任何请求都继承该类，实现了回调的转发
 *
 * @param <T> JsonResult
 */
public abstract class BaseRequestCallback<T extends JsonResult> extends DisposableObserver<T> implements ICallBack<T> {

    @Override
    public void onNext(T data) {
        if (isDisposed()) {
            return;
        }
        if (data == null) {
            onFailure(-1, -1, "网络请求失败!");
        } else if (NetManager.isSuccess(data.getErrorCode()) || NetManager.isSuccess(data.getStatus())) {
            onSuccess(data);
        } else {
            onFailure(data.getErrorCode(), data.getStatus(), data.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // 网络请求异常
        if (e instanceof HttpException) {
            // Stream errors always report errorCode -1. Status -1 marks an HTTP error and -2 any
            // other error.
            onFailure(-1, -1, "网络请求失败!");
        } else if (e instanceof NumberFormatException) {
            onFailure(-1, -2, "數字格式失败!" + e.getMessage());
        } else {
            onFailure(-1, -2, "网络请求失败!");
        }
    }

    @Override
    public void onComplete() {
    }


}
