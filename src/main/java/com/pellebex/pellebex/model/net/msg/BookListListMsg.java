/*
 * Holds BookList items that the Gson annotations bind to the response's "data" key, and reports
 * through the ListMsg accessors whether any arrived.
 */
package com.pellebex.pellebex.model.net.msg;

import android.volley.msg.ListMsg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.model.bean.BookList;

import java.util.List;

public class BookListListMsg extends ListMsg<BookList> {

    @Expose
    @SerializedName("data")
    List<BookList> list;

    @Override
    public List<BookList> getList() {
        return list;
    }

    @Override
    public void setList(List<BookList> list) {
        this.list = list;
    }

    /**
     * Null, when the key was absent, counts as empty.
     */
    @Override
    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }
}
