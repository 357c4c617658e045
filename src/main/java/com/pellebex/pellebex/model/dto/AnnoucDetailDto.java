package com.pellebex.pellebex.model.dto;

public class AnnoucDetailDto {
    private DataBean data;

    public static class DataBean {
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
