package com.pellebex.pellebex.model.dto;

import java.util.List;

public class AnnouncementDto {
    private List<DataBean> data;

    public static class DataBean {
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
