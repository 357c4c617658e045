package com.pellebex.pellebex.topic.bean;

import com.google.gson2.annotations.Expose;
import com.google.gson2.annotations.SerializedName;

public class TopicType {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("select")
    private boolean select;
    @Expose
    @SerializedName("fid")
    private int fid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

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

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }
}
