/*
 * Holds a Gson-parsed list of DynamicBookDto items read from the JSON key "data". @Expose keeps
 * the field when Gson is set to skip unannotated fields. isEmpty treats a missing list the same as
 * an empty one.
 */
package com.pellebex.pellebex.dto;

import android.volley.msg.ListMsg;
import com.pellebex.pellebex.model.dto.DynamicBookDto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyTieziListMsg extends ListMsg<DynamicBookDto> {

    @Expose
    @SerializedName("data")
    private List<DynamicBookDto> list;

    @Override
    public List<DynamicBookDto> getList() {
        return list;
    }

    @Override
    public void setList(List<DynamicBookDto> list) {
        this.list = list;
    }
    @Override
    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }
}
