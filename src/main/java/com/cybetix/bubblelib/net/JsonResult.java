/*
 * Generic envelope for API answers: two status codes, a message read from "message" or "msg", and
 * the typed payload. No field has @Expose, so a Gson that excludes unexposed fields leaves it
 * empty.
 */
package com.cybetix.bubblelib.net;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回的统一格式；errorCode 或 status 为成功码时成功（见 NetManager.isSuccess）
 */
public class JsonResult<T> {

    int errorCode;
    int status;
    @SerializedName(value = "message", alternate = {"msg"})
    String message;
    T data;

    public int getErrorCode() {
        return errorCode;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
