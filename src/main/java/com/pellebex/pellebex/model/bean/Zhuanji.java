package com.pellebex.pellebex.model.bean;

import java.util.List;

public class Zhuanji {
    private String name;
    private String postdate;
    private String descx;
    private List<Item> images;
    private String face;
    private String userName;
    private String id;
    private String uid;

    public static class Item {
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
}
