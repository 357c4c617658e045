package com.pellebex.pellebex.model.bean;

import com.google.gson2.annotations.Expose;
import com.google.gson2.annotations.SerializedName;
import java.util.List;
import java.io.Serializable;
import com.pellebex.pellebex.model.bean.IFollow;

public class Zhuanji implements IFollow, Serializable {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("postdate")
    private String postdate;
    @Expose
    @SerializedName("descx")
    private String descx;
    @Expose
    @SerializedName("images")
    private List<Item> images;
    @Expose
    @SerializedName("face")
    private String face;
    @Expose
    @SerializedName("userName")
    private String userName;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("uid")
    private String uid;

    public static class Item implements Serializable {
        @Expose
        @SerializedName("picurl")
        private String picurl;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPostdate() {
        return postdate;
    }

    public void setPostdate(String postdate) {
        this.postdate = postdate;
    }

    public String getDescx() {
        return descx;
    }

    public void setDescx(String descx) {
        this.descx = descx;
    }

    public List<Item> getImages() {
        return images;
    }

    public void setImages(List<Item> images) {
        this.images = images;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUserId() {
        return uid;
    }
}
