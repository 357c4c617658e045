package com.pellebex.pellebex.model.dto;

public class MyVipInfoDto {
    private String overtimes;

    public String getOvertimes() {
        return overtimes;
    }

    public void setOvertimes(String overtimes) {
        this.overtimes = overtimes;
    }
}
