package com.pellebex.pellebex.model.dto;

import com.google.gson2.annotations.Expose;
import com.google.gson2.annotations.SerializedName;
import java.util.List;

public class AnnouncementDialogDto {
    @Expose
    @SerializedName("notice")
    private List<DataBean> notice;
    @Expose
    @SerializedName("vip")
    private List<DataBean> vip;
    @Expose
    @SerializedName("vipover")
    private List<DataBean> vipover;

    public static class DataBean {
        @Expose
        @SerializedName("message")
        private String message;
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

    public List<DataBean> getNotice() {
        return notice;
    }

    public void setNotice(List<DataBean> notice) {
        this.notice = notice;
    }

    public List<DataBean> getVip() {
        return vip;
    }

    public void setVip(List<DataBean> vip) {
        this.vip = vip;
    }

    public List<DataBean> getVipover() {
        return vipover;
    }

    public void setVipover(List<DataBean> vipover) {
        this.vipover = vipover;
    }
}
