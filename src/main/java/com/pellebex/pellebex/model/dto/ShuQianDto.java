/*
 * Maps a response whose "data" array becomes a list of DataBean records, one per saved reading
 * position. Each record holds a page, the attachment aid and attachurl, a path id, a name, its own
 * id and two chapter titles. Numbers such as page stay strings. Each record also carries a check
 * flag that setCheck changes in place on the shared list object. getData is null when the key is
 * missing.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ShuQianDto {
    @Expose
    @SerializedName("data")
    private List<DataBean> data;

    public static class DataBean {
        /**
         * Page arrives as a string; callers must parse it before using it as a number and must
         * handle null when the key is absent.
         */
        @Expose
        @SerializedName("page")
        private String page;
        @Expose
        @SerializedName("aid")
        private String aid;
        @Expose
        @SerializedName("pathid")
        private String pathid;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("id")
        private String id;
        /**
         * Primitive boolean, so it reads false when the JSON leaves it out; it is also written
         * whenever the object is serialized with Gson.
         */
        @Expose
        @SerializedName("check")
        private boolean check;
        @Expose
        @SerializedName("attachurl")
        private String attachurl;
        /**
         * The current and previous titles are independent strings; nothing here keeps them in
         * order or checks that they differ.
         */
        @Expose
        @SerializedName("nowtitle")
        private String nowtitle;
        @Expose
        @SerializedName("lasttitle")
        private String lasttitle;

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getPathid() {
            return pathid;
        }

        public void setPathid(String pathid) {
            this.pathid = pathid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getAttachurl() {
            return attachurl;
        }

        public void setAttachurl(String attachurl) {
            this.attachurl = attachurl;
        }

        public String getNowtitle() {
            return nowtitle;
        }

        public void setNowtitle(String nowtitle) {
            this.nowtitle = nowtitle;
        }

        public String getLasttitle() {
            return lasttitle;
        }

        public void setLasttitle(String lasttitle) {
            this.lasttitle = lasttitle;
        }
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
