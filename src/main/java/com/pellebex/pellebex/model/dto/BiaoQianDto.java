package com.pellebex.pellebex.model.dto;

public class BiaoQianDto {
    private String data;

    public static class TagsBean {
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
