/*
 * Maps the response's errorCode to a result code before the base Msg parsing runs.
 */
package com.pellebex.ewhale.reader.bean;

import android.volley.msg.Msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 数据bean基类，errorCode为1时视为成功
 */
public class ReaderBaseBean extends Msg {

    @SerializedName("errorCode")
    @Expose
    private String errorCode;

    @SerializedName("msg")
    @Expose
    private String msg;

    @Override
    public void parase() {
        // Only the exact string "1" gives 20000; null or any other value gives 40000.
        setCode("1".equals(errorCode) ? 20000 : 40000);
        super.parase();
    }
}
