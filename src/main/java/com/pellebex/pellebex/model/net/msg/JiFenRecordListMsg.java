/*
 * Holds JiFenRecord items bound from the response's "data" key and reports them through the
 * ListMsg accessors.
 */
package com.pellebex.pellebex.model.net.msg;

import android.volley.msg.ListMsg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.model.bean.JiFenRecord;

import java.util.List;

public class JiFenRecordListMsg extends ListMsg<JiFenRecord> {

    @Expose
    @SerializedName("data")
    private List<JiFenRecord> list;

    @Override
    public List<JiFenRecord> getList() {
        return list;
    }

    @Override
    public void setList(List<JiFenRecord> list) {
        this.list = list;
    }

    /**
     * A null list, when "data" was absent, reads as empty.
     */
    @Override
    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }
}
