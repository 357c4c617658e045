/*
 * An RxJava observer for paged responses that sends each emission either to success with the data
 * and page, or to fail with the status and message. onNext chooses between them with isOk. onError
 * turns transport and HTTP errors into fail with status -1, using the message from the error body
 * when that body parses as a JsonResult. Emissions that arrive after disposal are ignored.
 */
package com.pellebex.qmlibrary.http;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public abstract class PageRequestCallBack<T, P> extends DisposableObserver<JsonResultPage<T, P>> {


    public abstract void success(T t, P p);

    public abstract void fail(int status, String message);

    @Override
    public void onError(Throwable e) {
        String errorMessage;
        if (e instanceof HttpException) {
            ResponseBody responseBody = ((HttpException) e).response().errorBody();
            errorMessage = "网络请求失败";
            try {
                // string() reads the whole error body. An empty or non-JSON body keeps the default
                // message, because fromJson returns null. A parsed body with no message sets
                // errorMessage to null.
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
        // The status is always -1 here, even for HTTP errors, so the HTTP code does not reach
        // fail.
        fail(-1, errorMessage);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(JsonResultPage<T, P> jsonResult) {
        if (isDisposed()) return;
        try {
            if (jsonResult == null) {
                fail(-1, "网络请求失败");
            } else if (jsonResult.isOk()) {
                success(jsonResult.data, jsonResult.getPage());
            } else {
                fail(jsonResult.status, jsonResult.message);
            }
        } catch (Exception e) {
            // Exceptions thrown from success or fail are printed here and never reach onError.
            e.printStackTrace();
        }
    }
}
