package com.pellebex.pellebex.model.dto;

import java.util.List;

public class SearchBookListDto {
    private String cid;
    private String cname;
    private String descx;
    private List<PicBean> pic;

    public static class PicBean {
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getDescx() {
        return descx;
    }

    public void setDescx(String descx) {
        this.descx = descx;
    }

    public List<PicBean> getPic() {
        return pic;
    }

    public void setPic(List<PicBean> pic) {
        this.pic = pic;
    }
}
