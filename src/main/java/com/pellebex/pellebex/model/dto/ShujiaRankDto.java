/*
 * Maps a ranking response whose "data" array holds users with uid, icon, username and honor
 * strings. Each entry implements BaseDiffDto: the uid is its id, and a comma-joined copy of all
 * four fields is its content. A changed icon, name or honor therefore gives a different content
 * string under the same id.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import com.cybetix.bubblelib.utils.diff.BaseDiffDto;

public class ShujiaRankDto {
    @Expose
    @SerializedName("data")
    private List<DataBean> data;

    public static class DataBean implements BaseDiffDto {
        @Expose
        @SerializedName("uid")
        private String uid;
        @Expose
        @SerializedName("icon")
        private String icon;
        @Expose
        @SerializedName("username")
        private String username;
        @Expose
        @SerializedName("honor")
        private String honor;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public String getHonor() {
            return honor;
        }

        public void setHonor(String honor) {
            this.honor = honor;
        }

        /**
         * String.valueOf on a null uid gives the text "null", so all entries without a uid share
         * that id.
         */
        @Override
        public String getDiffItemId() {
            return String.valueOf(uid);
        }

        /**
         * For uid 7, icon a.png, username u1 and honor 3 this gives "7,a.png,u1,3"; a null field
         * appears as "null".
         */
        @Override
        public String getDiffContent() {
            return uid + "," + icon + "," + username + "," + honor;
        }
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
