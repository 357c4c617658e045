package com.pellebex.pellebex.topic.bean;

import com.google.gson2.annotations.Expose;
import com.google.gson2.annotations.SerializedName;
import java.util.List;

public class Topic {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("select")
    private boolean select;
    @Expose
    @SerializedName("typeList")
    private List<Object> typeList;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("icon")
    private int icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<Object> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<Object> typeList) {
        this.typeList = typeList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
