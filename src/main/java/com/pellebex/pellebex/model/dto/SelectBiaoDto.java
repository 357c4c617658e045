/*
 * Holds a named tag group from JSON: a tagname, a select flag and a list of entries. Each entry is
 * a DataBean with all of the outer class's fields, so an entry can itself carry a name, a flag and
 * a nested list. Serializable lets whole instances be written with Java serialization.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class SelectBiaoDto implements Serializable {
    @Expose
    @SerializedName("data")
    private List<DataBean> data;
    /**
     * Primitive boolean, so it reads false when the key is absent from the JSON.
     */
    @Expose
    @SerializedName("select")
    private boolean select;
    @Expose
    @SerializedName("tagname")
    private String tagname;

    /** A tag of the list: its name and whether it is picked, as the outer class holds them. */
    public static class DataBean extends SelectBiaoDto {
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }
}
