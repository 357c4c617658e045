/*
 * Maps one page of topic posts: a PageDto under "page" and an array of DataBean under "data". Each
 * entry is followable through its authorid, via IFollow. It is also a diff item keyed by tid,
 * whose content string joins most of its fields. The read_img list is left out of that string, so
 * a change limited to images does not alter it.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import com.pellebex.pellebex.model.bean.IFollow;
import com.cybetix.bubblelib.utils.diff.BaseDiffDto;

public class HotTopicDetailDto {
    @Expose
    @SerializedName("page")
    private PageDto page;
    @Expose
    @SerializedName("data")
    private List<DataBean> data;

    public static class DataBean implements IFollow, BaseDiffDto {
        @Expose
        @SerializedName("tid")
        private String tid;
        @Expose
        @SerializedName("fid")
        private String fid;
        @Expose
        @SerializedName("authorid")
        private String authorid;
        @Expose
        @SerializedName("attention")
        private String attention;
        @Expose
        @SerializedName("face")
        private String face;
        @Expose
        @SerializedName("author")
        private String author;
        @Expose
        @SerializedName("postdate")
        private String postdate;
        /**
         * A boolean here, so a missing key reads as false; its getter is named getIsvip, not
         * isIsvip.
         */
        @Expose
        @SerializedName("isvip")
        private boolean isvip;
        @Expose
        @SerializedName("hits")
        private String hits;
        @Expose
        @SerializedName("replies")
        private String replies;
        /**
         * Post text as given; it is part of the diff content, so edited text changes that string.
         */
        @Expose
        @SerializedName("contents")
        private String contents;
        /**
         * Typed as strings, so Gson expects each element to be a JSON string.
         */
        @Expose
        @SerializedName("read_img")
        private List<String> read_img;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getAuthorid() {
            return authorid;
        }

        public void setAuthorid(String authorid) {
            this.authorid = authorid;
        }

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getPostdate() {
            return postdate;
        }

        public void setPostdate(String postdate) {
            this.postdate = postdate;
        }

        public boolean getIsvip() {
            return isvip;
        }

        public void setIsvip(boolean isvip) {
            this.isvip = isvip;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getReplies() {
            return replies;
        }

        public void setReplies(String replies) {
            this.replies = replies;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public List<String> getRead_img() {
            return read_img;
        }

        public void setRead_img(List<String> read_img) {
            this.read_img = read_img;
        }

        /**
         * Returns the author's id as given, not the topic's.
         */
        @Override
        public String getUserId() {
            return authorid;
        }

        /**
         * A null tid gives the key "null", shared by every entry without a tid.
         */
        @Override
        public String getDiffItemId() {
            return String.valueOf(tid);
        }

        /**
         * Joins eleven fields with commas, writing isvip as true or false. For example, tid "5",
         * author "B", isvip true and all other fields null give
         * "5,null,null,null,null,B,null,true,null,null,null".
         */
        @Override
        public String getDiffContent() {
            return tid + "," + fid + "," + authorid + "," + attention + "," + face + "," + author + "," + postdate + "," + isvip + "," + hits + "," + replies + "," + contents;
        }
    }

    public PageDto getPage() {
        return page;
    }

    public void setPage(PageDto page) {
        this.page = page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
