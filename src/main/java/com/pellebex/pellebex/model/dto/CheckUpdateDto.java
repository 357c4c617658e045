package com.pellebex.pellebex.model.dto;

public class CheckUpdateDto {
    private String version;
    private String content;
    private String force;
    private String downapk;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getForce() {
        return force;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public String getDownapk() {
        return downapk;
    }

    public void setDownapk(String downapk) {
        this.downapk = downapk;
    }
}
