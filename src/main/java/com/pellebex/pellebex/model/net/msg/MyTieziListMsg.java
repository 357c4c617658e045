package com.pellebex.pellebex.model.net.msg;

import android.volley.msg.ListMsg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.topic.bean.Tiezi;

import java.util.List;

/**
 * 我的帖子列表
 */

public class MyTieziListMsg extends ListMsg<Tiezi> {

    /**
     * Filled straight from the response's "data" key with no extra parsing step. getList, setList
     * and isEmpty all work on this field.
     */
    @Expose
    @SerializedName("data")
    private List<Tiezi> list;

    @Override
    public List<Tiezi> getList() {
        return list;
    }

    @Override
    public void setList(List<Tiezi> list) {
        this.list = list;
    }

    /**
     * Null and empty lists both read as empty.
     */
    @Override
    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }
}
