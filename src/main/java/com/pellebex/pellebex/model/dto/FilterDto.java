package com.pellebex.pellebex.model.dto;

public class FilterDto {
    private String yq;
    private String dm;

    public String getYq() {
        return yq;
    }

    public void setYq(String yq) {
        this.yq = yq;
    }

    public String getDm() {
        return dm;
    }

    public void setDm(String dm) {
        this.dm = dm;
    }
}
