/*
 * Holds one search result: cid, cname and descx strings, plus a pic list of PicBean entries that
 * each carry a single imgurl string.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SearchBookListDto {
    @Expose
    @SerializedName("cid")
    private String cid;
    @Expose
    @SerializedName("cname")
    private String cname;
    @Expose
    @SerializedName("descx")
    private String descx;
    @Expose
    @SerializedName("pic")
    private List<PicBean> pic;

    public static class PicBean {
        @Expose
        @SerializedName("imgurl")
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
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
