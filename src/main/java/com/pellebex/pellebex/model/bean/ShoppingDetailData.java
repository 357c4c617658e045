package com.pellebex.pellebex.model.bean;

import java.util.List;

public class ShoppingDetailData {
    private List<String> keys;
    private ListProduct product;
    private UserInfo userInfo;
    private Tiezi tiezi;
    private List<Comment> commentList;

    public static class UserInfo {
    }

    public static class Tiezi {
    }

    public static class Comment {
    }

    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    public ListProduct getProduct() {
        return product;
    }

    public void setProduct(ListProduct product) {
        this.product = product;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public Tiezi getTiezi() {
        return tiezi;
    }

    public void setTiezi(Tiezi tiezi) {
        this.tiezi = tiezi;
    }

    public List<Comment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }
}
