/*
 * Maps a response whose "data" object describes one user: an icon, a username, and apply and like
 * values, all kept as the strings received. No field is converted or validated here. A missing key
 * leaves its field null, and a missing "data" leaves getData null, so each read needs a null
 * check.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShujiaInfoDto {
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
        @SerializedName("apply")
        private String apply;
        @Expose
        @SerializedName("icon")
        private String icon;
        @Expose
        @SerializedName("username")
        private String username;
        /**
         * Stored as a string under the JSON key "like", not parsed into a flag or a count.
         */
        @Expose
        @SerializedName("like")
        private String like;

        public String getApply() {
            return apply;
        }

        public void setApply(String apply) {
            this.apply = apply;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getLike() {
            return like;
        }

        public void setLike(String like) {
            this.like = like;
        }
    }
}
