/*
 * Turns a JsonResult into one of two abstract calls. success receives the data when isOk is true.
 * Otherwise fail receives the message and status, or status -1 with a fixed message when the
 * result is null. Exceptions thrown by either handler are printed and swallowed.
 */
package com.pellebex.qmlibrary.http;

public abstract class CallBack<T> {

    public void filter(JsonResult<T> jsonResult) {
        try {
            if (jsonResult == null) {
                fail("网络请求失败", -1);
            } else if (jsonResult.isOk()) {
                success(jsonResult.data);
            } else {
                fail(jsonResult.message, jsonResult.status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void success(T data);

    public abstract void fail(String message, int status);

}
