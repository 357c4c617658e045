package com.pellebex.pellebex.model.dto;

public class VipInfoDto {
    private String reward;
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
