/*
 * A generic response envelope with status, message and data. A result counts as successful only
 * when status is exactly 20000.
 */
package com.pellebex.qmlibrary.http;

public class JsonResult<T> {

    public int status;
    public String message;
    public T data;

    public boolean isOk() {
        return status == 20000;
    }

    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }
}
