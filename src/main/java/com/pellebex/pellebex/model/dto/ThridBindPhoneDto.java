package com.pellebex.pellebex.model.dto;

import com.google.gson2.annotations.Expose;
import com.google.gson2.annotations.SerializedName;

public class ThridBindPhoneDto {
    @Expose
    @SerializedName("authmobile")
    private String authmobile;
    @Expose
    @SerializedName("data")
    private String data;
    @Expose
    @SerializedName("errorCode")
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
