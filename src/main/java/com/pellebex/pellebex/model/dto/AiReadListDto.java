package com.pellebex.pellebex.model.dto;

public class AiReadListDto {
    private String tid;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
