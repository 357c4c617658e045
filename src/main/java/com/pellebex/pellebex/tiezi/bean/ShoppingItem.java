package com.pellebex.pellebex.tiezi.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShoppingItem {
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("add")
    private boolean add;
    @Expose
    @SerializedName("like")
    private boolean like;
    @Expose
    @SerializedName("desc")
    private String desc;
    @Expose
    @SerializedName("name")
    private String name;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public boolean isLike() {
        return like;
    }

    public boolean getLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
