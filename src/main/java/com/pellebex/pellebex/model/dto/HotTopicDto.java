package com.pellebex.pellebex.model.dto;

import com.google.gson2.annotations.Expose;
import com.google.gson2.annotations.SerializedName;
import com.cybetix.bubblelib.utils.diff.BaseDiffDto;

public class HotTopicDto {
    @Expose
    @SerializedName("page")
    private PageDto page;
    @Expose
    @SerializedName("data")
    private DataBean data;

    public static class DataBean implements BaseDiffDto {
        @Expose
        @SerializedName("img")
        private String img;
        @Expose
        @SerializedName("cname")
        private String cname;
        @Expose
        @SerializedName("nums")
        private String nums;
        @Expose
        @SerializedName("dig")
        private String dig;
        @Expose
        @SerializedName("hits")
        private String hits;
        @Expose
        @SerializedName("descx")
        private String descx;
        @Expose
        @SerializedName("cid")
        private String cid;
        @Expose
        @SerializedName("iffollow")
        private boolean iffollow;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public String getDig() {
            return dig;
        }

        public void setDig(String dig) {
            this.dig = dig;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getDescx() {
            return descx;
        }

        public void setDescx(String descx) {
            this.descx = descx;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public boolean getIffollow() {
            return iffollow;
        }

        public void setIffollow(boolean iffollow) {
            this.iffollow = iffollow;
        }

        @Override
        public String getDiffItemId() {
            return String.valueOf(cid);
        }

        @Override
        public String getDiffContent() {
            return img + "," + cname + "," + nums + "," + dig + "," + hits + "," + descx + "," + cid + "," + iffollow;
        }
    }

    public PageDto getPage() {
        return page;
    }

    public void setPage(PageDto page) {
        this.page = page;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
