/*
 * Carries the overtimes value exactly as the JSON string gives it; nothing here parses or checks
 * it.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyVipInfoDto {
    @Expose
    @SerializedName("overtimes")
    private String overtimes;

    public String getOvertimes() {
        return overtimes;
    }

    public void setOvertimes(String overtimes) {
        this.overtimes = overtimes;
    }
}
