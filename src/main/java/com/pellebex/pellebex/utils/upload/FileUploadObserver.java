package com.pellebex.pellebex.utils.upload;

import com.cybetix.bubblelib.net.JsonResult;
import com.cybetix.bubblelib.net.NetManager;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of a file upload: UploadRequestBody reports the bytes sent through onProgress while
 * the body is written, and the server's answer ends in onSuccess with its data or onFail.
 */
public abstract class FileUploadObserver<T> extends DisposableObserver<JsonResult<T>> {

    @Override
    public void onNext(JsonResult<T> result) {
        if (result == null) {
            onFail(-1, NetManager.ERROR_TIPS);
        } else if (NetManager.isSuccess(result.getErrorCode()) || NetManager.isSuccess(result.getStatus())) {
            onSuccess(result.getData());
        } else {
            // The code passed on is status, even when errorCode was set.
            onFail(result.getStatus(), result.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Any transport or parsing error becomes -1 with the generic tip, and the exception itself
        // is dropped.
        onFail(-1, NetManager.ERROR_TIPS);
    }

    @Override
    public void onComplete() {
    }

    /**
     * Called by UploadRequestBody as the file is written.
     */
    public void onProgressChange(long bytesWritten, long contentLength) {
        // Runs on whichever thread writes the request body.
        onProgress(bytesWritten, contentLength);
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFail(int resultCode, String msg);

    protected abstract void onProgress(long progress, long total);
}
