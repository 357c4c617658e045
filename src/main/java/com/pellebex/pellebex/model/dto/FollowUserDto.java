package com.pellebex.pellebex.model.dto;

public class FollowUserDto {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
