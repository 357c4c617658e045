/*
 * Parses a tag list with paging. It accepts tags, page and totalPage either at the top level or
 * inside a "data" object, because both levels declare the same three keys. TagsBean is shared by
 * both layouts.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class BiaoQianDto {
    @Expose
    @SerializedName("data")
    private DataBean data;
    @Expose
    @SerializedName("tags")
    private List<TagsBean> tags;
    @Expose
    @SerializedName("page")
    private String page;
    /**
     * Gson reads either "totalPage" or "totalpage" into this field and writes it back as
     * "totalPage".
     */
    @Expose
    @SerializedName(value = "totalPage", alternate = {"totalpage"})
    private String totalPage;

    public static class TagsBean {
        @Expose
        @SerializedName("tagid")
        private String tagid;
        @Expose
        @SerializedName("tagname")
        private String tagname;
        /**
         * A primitive read from the JSON key "select"; it is false when the key is absent, and
         * setSelect can flip it without touching the other fields.
         */
        @Expose
        @SerializedName("select")
        private boolean select;

        public String getTagid() {
            return tagid;
        }

        public void setTagid(String tagid) {
            this.tagid = tagid;
        }

        public String getTagname() {
            return tagname;
        }

        public void setTagname(String tagname) {
            this.tagname = tagname;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * Mirrors the top-level tags, page and totalPage fields with the same key names and the same
     * totalPage alias, for responses that nest them under "data".
     */
    public static class DataBean {
        @Expose
        @SerializedName("tags")
        private List<TagsBean> tags;
        @Expose
        @SerializedName("page")
        private String page;
        /**
         * Uses the same alias rule as the outer totalPage, so "totalpage" is also accepted when
         * reading.
         */
        @Expose
        @SerializedName(value = "totalPage", alternate = {"totalpage"})
        private String totalPage;

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }
}
