/*
 * Carries the "ad_ifopen" value as the raw string from the JSON; this class does not turn it into
 * a boolean.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdSwitchDto {
    @Expose
    @SerializedName("ad_ifopen")
    private String ad_ifopen;

    public String getAd_ifopen() {
        return ad_ifopen;
    }

    public void setAd_ifopen(String ad_ifopen) {
        this.ad_ifopen = ad_ifopen;
    }
}
