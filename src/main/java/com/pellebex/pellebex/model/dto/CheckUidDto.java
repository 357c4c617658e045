package com.pellebex.pellebex.model.dto;

public class CheckUidDto {
    private String ifcheck;
    private String data;

    public String getIfcheck() {
        return ifcheck;
    }

    public void setIfcheck(String ifcheck) {
        this.ifcheck = ifcheck;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
