/*
 * Holds ListProduct items bound from the response's "data" key, stored in mList and exposed
 * through the ListMsg accessors.
 */
package com.pellebex.pellebex.model.net.msg;

import android.volley.msg.ListMsg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.model.bean.ListProduct;

import java.util.List;

public class ShoppingListMsg extends ListMsg<ListProduct> {

    @Expose
    @SerializedName("data")
    private List<ListProduct> mList;

    @Override
    public List<ListProduct> getList() {
        return mList;
    }

    @Override
    public void setList(List<ListProduct> list) {
        this.mList = list;
    }

    /**
     * A missing list and an empty one both report true.
     */
    @Override
    public boolean isEmpty() {
        return mList == null || mList.isEmpty();
    }
}
