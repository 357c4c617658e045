/*
 * Unwraps JsonResult items from an RxJava stream. A passing result hands only its getData()
 * payload to onSuccess. A null item, or one that fails both NetManager.isSuccess checks, goes to
 * onFailure, and a disposed observer skips items.
 */
package com.cybetix.bubblelib.net.callback;

import com.cybetix.bubblelib.net.JsonResult;
import com.cybetix.bubblelib.net.NetManager;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

/**
 * 普通类型
 *
 * @param <T>
 */
public abstract class RequestCallBack<T> extends DisposableObserver<JsonResult<T>> implements ICallBack<T> {

    @Override
    public void onNext(JsonResult<T> data) {
        if (isDisposed()) {
            return;
        }
        if (data == null) {
            onFailure(-1, -1, "网络请求失败!");
        } else if (NetManager.isSuccess(data.getErrorCode()) || NetManager.isSuccess(data.getStatus())) {
            onSuccess(data.getData());
        } else {
            onFailure(data.getErrorCode(), data.getStatus(), data.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // 网络请求异常
        if (e instanceof HttpException) {
            // HTTP errors keep the exception message after the fixed text, unlike
            // BaseRequestCallback, and use status -1; other errors use -2.
            onFailure(-1, -1, "网络请求失败!" + e.getMessage());
        } else if (e instanceof NumberFormatException) {
            onFailure(-1, -2, "數字格式失败!" + e.getMessage());
        } else {
            onFailure(-1, -2, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
