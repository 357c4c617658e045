package com.pellebex.pellebex.model.bean;

import com.google.gson2.annotations.Expose;
import com.google.gson2.annotations.SerializedName;
import java.util.Map;

public class CommentReplyBean {
    @Expose
    @SerializedName("data")
    public Map<String, Object> data;
    @Expose
    @SerializedName("page")
    private String page;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
