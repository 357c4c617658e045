/*
 * Holds one response's data, message and status. isOk accepts only status 20000, and toString
 * serializes the object through JsonUtil.
 */
package com.http;

/**
 * 接口返回的统一格式.
 * @param <T> 具体返回业务实体.
 */
public class JsonResult<T> {
    public T data;
    public String message;
    public int status;

    public boolean isOk(){
        return status == 20000;
    }

    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }
}
