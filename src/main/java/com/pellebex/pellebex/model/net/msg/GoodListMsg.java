/*
 * Overrides the ListMsg list accessors so they read and write the single mList field that is
 * filled from "data".
 */
package com.pellebex.pellebex.model.net.msg;

import android.volley.msg.ListMsg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.model.bean.Product;

import java.util.List;

/**
 * Points-mall goods list; "data" is bound straight to the list of products.
 */
public class GoodListMsg extends ListMsg<Product> {

    @Expose
    @SerializedName("data")
    private List<Product> mList;

    @Override
    public List<Product> getList() {
        return mList;
    }

    @Override
    public void setList(List<Product> list) {
        this.mList = list;
    }

    /**
     * A null list, as left by a missing key, and an empty array both count as empty.
     */
    @Override
    public boolean isEmpty() {
        return mList == null || mList.isEmpty();
    }
}
