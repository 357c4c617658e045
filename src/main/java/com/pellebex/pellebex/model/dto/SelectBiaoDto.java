package com.pellebex.pellebex.model.dto;

import java.util.List;

public class SelectBiaoDto {
    private List<DataBean> data;
    private boolean select;
    private String tagname;

    public static class DataBean {
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }
}
