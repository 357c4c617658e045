/*
 * Carries a single uid string parsed by Gson from the uid key, with no behaviour beyond its getter
 * and setter.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikeBookDto {
    @Expose
    @SerializedName("uid")
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
