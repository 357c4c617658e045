package com.pellebex.pellebex.model.dto;

public class ThridBindPhoneDto {
    private String authmobile;
    private String data;
    private String errorCode;

    public String getAuthmobile() {
        return authmobile;
    }

    public void setAuthmobile(String authmobile) {
        this.authmobile = authmobile;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
