package com.pellebex.pellebex.model.dto;

public class AddTagDto {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
