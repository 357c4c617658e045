/*
 * Describes both a response and its nested "data" object with one type, so "blackgroup" may be
 * read at either level.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BackGroundDto {
    @Expose
    @SerializedName("blackgroup")
    private String blackgroup;
    /**
     * Null when the JSON has no "data" object.
     */
    @Expose
    @SerializedName("data")
    private BackGroundDto data;

    public String getBlackgroup() {
        return blackgroup;
    }

    public void setBlackgroup(String blackgroup) {
        this.blackgroup = blackgroup;
    }

    public BackGroundDto getData() {
        return data;
    }

    public void setData(BackGroundDto data) {
        this.data = data;
    }
}
