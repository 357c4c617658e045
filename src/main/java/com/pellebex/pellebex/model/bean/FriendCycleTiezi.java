package com.pellebex.pellebex.model.bean;

import com.google.gson2.annotations.Expose;
import com.google.gson2.annotations.SerializedName;

public class FriendCycleTiezi {
    @Expose
    @SerializedName("extra")
    private Extra extra;
    @Expose
    @SerializedName("forumStr")
    private String forumStr;
    @Expose
    @SerializedName("fid")
    private String fid;
    @Expose
    @SerializedName("subject")
    private String subject;

    public static class Extra {
        @Expose
        @SerializedName("fname")
        private String fname;
        @Expose
        @SerializedName("fid")
        private String fid;
        @Expose
        @SerializedName("title")
        private String title;

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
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

    public String getForumStr() {
        return forumStr;
    }

    public void setForumStr(String forumStr) {
        this.forumStr = forumStr;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
