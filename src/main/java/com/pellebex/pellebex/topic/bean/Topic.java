package com.pellebex.pellebex.topic.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Topic {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("icon")
    private int icon;
    @Expose
    @SerializedName("typeList")
    private List<TopicType> typeList;
    @Expose
    @SerializedName("select")
    private boolean select;
    @Expose
    @SerializedName("iconUrl")
    private String iconUrl;

    public Topic() {
    }

    public Topic(int id, int icon, String name, String iconUrl) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public List<TopicType> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<TopicType> typeList) {
        this.typeList = typeList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
