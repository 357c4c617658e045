/*
 * Reads three sibling JSON objects, "notice", "vip" and "vipover", into three instances of the
 * same DataBean shape, each carrying a message, a count, a type and a tid.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnnouncementDialogDto {
    @Expose
    @SerializedName("notice")
    private DataBean notice;
    @Expose
    @SerializedName("vip")
    private DataBean vip;
    @Expose
    @SerializedName("vipover")
    private DataBean vipover;

    /**
     * All three slots share this type, so code that reads one slot can read the others the same
     * way; any slot absent from the JSON is null.
     */
    public static class DataBean {
        @Expose
        @SerializedName("message")
        private String message;
        /**
         * count and type are primitives, so when the key is missing they stay 0 and cannot be told
         * apart from a 0 the server sent.
         */
        @Expose
        @SerializedName("count")
        private int count;
        @Expose
        @SerializedName("type")
        private int type;
        @Expose
        @SerializedName("tid")
        private String tid;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }
    }

    public DataBean getNotice() {
        return notice;
    }

    public void setNotice(DataBean notice) {
        this.notice = notice;
    }

    public DataBean getVip() {
        return vip;
    }

    public void setVip(DataBean vip) {
        this.vip = vip;
    }

    public DataBean getVipover() {
        return vipover;
    }

    public void setVipover(DataBean vipover) {
        this.vipover = vipover;
    }
}
