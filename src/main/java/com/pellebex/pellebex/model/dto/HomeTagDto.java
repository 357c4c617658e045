package com.pellebex.pellebex.model.dto;

import java.util.List;

public class HomeTagDto {
    private String tagname;
    private String tagid;
    private List<DataBean> data;

    public static class DataBean {
    }

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }

    public String getTagid() {
        return tagid;
    }

    public void setTagid(String tagid) {
        this.tagid = tagid;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
