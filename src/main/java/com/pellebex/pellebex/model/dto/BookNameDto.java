/*
 * Holds a response's "errorCode" and "data" values, both as raw strings; this class neither checks
 * the code nor links it to whether data is set.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookNameDto {
    @Expose
    @SerializedName("errorCode")
    private String errorCode;
    @Expose
    @SerializedName("data")
    private String data;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
