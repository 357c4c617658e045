/*
 * Holds a list of Article items bound from the response's "data" key and hands it out through the
 * ListMsg list accessors.
 */
package com.pellebex.pellebex.model.net.msg;

import android.volley.msg.ListMsg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.tiezi.bean.Article;

import java.util.List;

public class ArtcleListMsg extends ListMsg<Article> {

    @Expose
    @SerializedName("data")
    List<Article> list;

    @Override
    public List<Article> getList() {
        return list;
    }

    @Override
    public void setList(List<Article> list) {
        this.list = list;
    }

    /**
     * A null list, left when "data" was absent, counts the same as an empty one.
     */
    @Override
    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }

    @Override
    public void parase() {
        super.parase();
    }
}
