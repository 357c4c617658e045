/*
 * An RxJava observer that turns each JsonResult into success with its data, or fail with its
 * status and message. onError maps HTTP and transport errors to fail with status -1. For HTTP
 * errors it prefers the message parsed from the error body and otherwise uses a fixed text.
 * Emissions after disposal are ignored.
 */
package com.pellebex.qmlibrary.http;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public abstract class RequestCallBack<T> extends DisposableObserver<JsonResult<T>> {


    public abstract void success(T t);

    public abstract void fail(int status, String message);

    @Override
    public void onError(Throwable e) {
        String errorMessage;
        if (e instanceof HttpException) {
            ResponseBody responseBody = ((HttpException) e).response().errorBody();
            errorMessage = "网络请求失败";
            try {
                // An empty or malformed error body makes fromJson return null, so the default
                // message stays. A body that parses but has no message gives null.
                JsonResult<T> jsonResult = JsonUtil.fromJson(responseBody.string(), JsonResult.class);
                if (jsonResult != null) {
                    errorMessage = jsonResult.message;
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } else {
            e.printStackTrace();
            errorMessage = "网络请求失败";
        }
        fail(-1, errorMessage);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(JsonResult<T> jsonResult) {
        // Once the observer is disposed, neither success nor fail is called for later items.
        if (isDisposed()) return;
        try {
            if (jsonResult == null) {
                fail(-1, "网络请求失败");
            } else if (jsonResult.isOk()) {
                success(jsonResult.data);
            } else {
                fail(jsonResult.status, jsonResult.message);
            }
        } catch (Exception e) {
            // Exceptions thrown by the success or fail handlers are printed and swallowed; onError
            // is not called for them.
            e.printStackTrace();
        }
    }
}
