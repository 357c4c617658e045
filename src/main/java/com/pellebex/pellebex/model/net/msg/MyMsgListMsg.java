/*
 * Keeps the raw "data" element. In parase it converts that element into MySysMsg items with the
 * inherited parse helper.
 */
package com.pellebex.pellebex.model.net.msg;

import android.volley.msg.ListMsg;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.model.bean.MySysMsg;

import java.util.List;

public class MyMsgListMsg extends ListMsg<MySysMsg> {

    @Expose
    @SerializedName("data")
    private JsonElement jsonElement;

    private List<MySysMsg> list;

    @Override
    public List<MySysMsg> getList() {
        return list;
    }

    @Override
    public void setList(List<MySysMsg> list) {
        this.list = list;
    }

    @Override
    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }

    @Override
    public void parase() {
        super.parase();
        // The element goes to parse even when null. The list is whatever parse returns for it, and
        // isEmpty follows from that.
        list = parse(jsonElement, MySysMsg.class);
    }
}
