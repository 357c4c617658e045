/*
 * Maps a response whose "data" array lists users, each with a uid, a username, an icon, a fans
 * value and an attention value, all as strings. Each entry implements IFollow by returning its
 * uid, so entries can be passed to follow handling directly. setAttention updates the stored value
 * on the same entry that is held in the list.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import com.pellebex.pellebex.model.bean.IFollow;

public class TieziOtherLikeDto {
    @Expose
    @SerializedName("data")
    private List<DataBean> data;

    public static class DataBean implements IFollow {
        @Expose
        @SerializedName("attention")
        private String attention;
        @Expose
        @SerializedName("icon")
        private String icon;
        @Expose
        @SerializedName("username")
        private String username;
        /**
         * The fan count stays a string; parse it before doing arithmetic, and expect null when the
         * key is absent.
         */
        @Expose
        @SerializedName("fans")
        private String fans;
        @Expose
        @SerializedName("uid")
        private String uid;

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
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

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Same value as getUid, so setUid changes the followed user as well.
         */
        @Override
        public String getUserId() {
            return uid;
        }
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
