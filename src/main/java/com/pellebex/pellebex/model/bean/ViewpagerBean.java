package com.pellebex.pellebex.model.bean;

import com.google.gson2.annotations.Expose;
import com.google.gson2.annotations.SerializedName;

public class ViewpagerBean {
    @Expose
    @SerializedName("fragment")
    private String fragment;
    @Expose
    @SerializedName("title")
    private String title;

    public String getFragment() {
        return fragment;
    }

    public void setFragment(String fragment) {
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
