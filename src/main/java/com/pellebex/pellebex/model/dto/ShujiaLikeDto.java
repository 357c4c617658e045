/*
 * Maps a response whose "data" array becomes a list of users, each with a likeuid, an icon and a
 * username as strings. getData returns the list Gson built, not a copy, so changes made through it
 * affect this object. The list is null when the key is absent; an empty array gives an empty list.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ShujiaLikeDto {
    @Expose
    @SerializedName("data")
    private List<DataBean> data;

    public static class DataBean {
        @Expose
        @SerializedName("likeuid")
        private String likeuid;
        @Expose
        @SerializedName("icon")
        private String icon;
        @Expose
        @SerializedName("username")
        private String username;

        public String getLikeuid() {
            return likeuid;
        }

        public void setLikeuid(String likeuid) {
            this.likeuid = likeuid;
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
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
