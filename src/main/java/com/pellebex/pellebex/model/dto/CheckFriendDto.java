/*
 * Holds a response's "data" and "msg" values as plain strings, each null when its key is absent;
 * neither is parsed or checked here.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckFriendDto {
    @Expose
    @SerializedName("data")
    private String data;
    @Expose
    @SerializedName("msg")
    private String msg;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
