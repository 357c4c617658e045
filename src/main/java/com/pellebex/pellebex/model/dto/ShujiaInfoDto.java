package com.pellebex.pellebex.model.dto;

public class ShujiaInfoDto {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
