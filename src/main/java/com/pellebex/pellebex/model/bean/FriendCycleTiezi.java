/*
 * Adds one nested JSON object to the inherited post fields. Gson fills the parent's fields and the
 * nested Extra from the same post object.
 */
package com.pellebex.pellebex.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.topic.bean.Tiezi;

/**
 * A post of the friends' circle: the list's post (Tiezi, as TieziAdapter shows it) with the
 * "extra" block FriendCycleListMsg copies the board name, board id and title from.
 */
public class FriendCycleTiezi extends Tiezi {
    /**
     * Null when a post has no "extra" key, so check it before reading fname, fid or title.
     */
    @Expose
    @SerializedName("extra")
    private Extra extra;

    public static class Extra {
        @Expose
        @SerializedName("fname")
        private String fname;
        /**
         * Declared as an int. A missing key leaves 0, and a non-numeric JSON string here makes
         * Gson throw while parsing.
         */
        @Expose
        @SerializedName("fid")
        private int fid;
        @Expose
        @SerializedName("title")
        private String title;

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }
}
