package com.pellebex.pellebex.model.bean;

public class CommentReplyBean {
    public String data;
    private String page;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
