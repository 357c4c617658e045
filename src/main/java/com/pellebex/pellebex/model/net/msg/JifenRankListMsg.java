/*
 * Keeps the raw "data" element. In parase it converts that element into RankUser items with the
 * inherited parse helper and stores them for getList.
 */
package com.pellebex.pellebex.model.net.msg;

import android.volley.msg.ListMsg;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.model.bean.RankUser;

import java.util.List;

public class JifenRankListMsg extends ListMsg<RankUser>{

    @Expose
    @SerializedName("data")
    private JsonElement jsonElement;

    private List<RankUser> list;

    @Override
    public void parase() {
        super.parase();
        // With no "data" element the list is left as it was: null on a fresh message unless
        // setList ran, so isEmpty then reports true.
        if(jsonElement == null) return;
        list = parse(jsonElement, RankUser.class);
    }

    @Override
    public List<RankUser> getList() {
        return list;
    }

    @Override
    public void setList(List<RankUser> list) {
        this.list = list;
    }

    @Override
    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }
}
