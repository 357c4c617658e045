package com.pellebex.pellebex.model.dto;

public class CloudBookDateDto {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
