/*
 * Holds the "ifcheck" and "data" values of a response as raw strings, each null when absent;
 * ifcheck is not converted to a boolean here.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckUidDto {
    @Expose
    @SerializedName("ifcheck")
    private String ifcheck;
    @Expose
    @SerializedName("data")
    private String data;

    public String getIfcheck() {
        return ifcheck;
    }

    public void setIfcheck(String ifcheck) {
        this.ifcheck = ifcheck;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
