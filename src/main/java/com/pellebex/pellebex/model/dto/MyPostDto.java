package com.pellebex.pellebex.model.dto;

import java.util.List;

public class MyPostDto {
    private List<DataBean> data;
    private String page;

    public static class DataBean {
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
