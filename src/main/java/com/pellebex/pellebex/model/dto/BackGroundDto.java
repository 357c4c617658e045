package com.pellebex.pellebex.model.dto;

public class BackGroundDto {
    private String blackgroup;
    private String data;

    public String getBlackgroup() {
        return blackgroup;
    }

    public void setBlackgroup(String blackgroup) {
        this.blackgroup = blackgroup;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
