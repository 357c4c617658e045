/*
 * Holds two text values, yq and dm, each mapped to the JSON key of the same name and passed
 * through getters and setters unchanged.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterDto {
    @Expose
    @SerializedName("yq")
    private String yq;
    @Expose
    @SerializedName("dm")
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
