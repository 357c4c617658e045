/*
 * Maps a VIP offer with a reward and a price, both kept as the strings sent; no number parsing or
 * currency handling happens here.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VipInfoDto {
    @Expose
    @SerializedName("reward")
    private String reward;
    @Expose
    @SerializedName("price")
    private String price;

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
