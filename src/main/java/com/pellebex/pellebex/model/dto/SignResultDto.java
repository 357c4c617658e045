/*
 * Maps a sign-in response whose only field, creditadd, is kept as the string sent and is null when
 * the key is missing.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignResultDto {
    @Expose
    @SerializedName("creditadd")
    private String creditadd;

    public String getCreditadd() {
        return creditadd;
    }

    public void setCreditadd(String creditadd) {
        this.creditadd = creditadd;
    }
}
