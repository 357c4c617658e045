package com.pellebex.pellebex.model.dto;

public class VipStateDto {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
