package com.pellebex.pellebex.model.bean;

public class ViewpagerBean {
    private String fragment;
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
