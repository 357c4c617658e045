/*
 * Maps a share-reward response whose "data" object holds two strings, registernum and rewards,
 * kept exactly as the server sent them. getData returns null when the response has no "data" key,
 * so callers must check it before reading either value.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareMoneyDto {
    @Expose
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @Expose
        @SerializedName("registernum")
        private String registernum;
        @Expose
        @SerializedName("rewards")
        private String rewards;

        public String getRegisternum() {
            return registernum;
        }

        public void setRegisternum(String registernum) {
            this.registernum = registernum;
        }

        public String getRewards() {
            return rewards;
        }

        public void setRewards(String rewards) {
            this.rewards = rewards;
        }
    }
}
