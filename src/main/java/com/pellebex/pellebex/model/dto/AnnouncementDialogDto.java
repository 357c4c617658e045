package com.pellebex.pellebex.model.dto;

import java.util.List;

public class AnnouncementDialogDto {
    private List<DataBean> notice;
    private List<DataBean> vip;
    private List<DataBean> vipover;

    public static class DataBean {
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
