/*
 * Parses a list of recommended posts under "data", where each DataBean row carries post ids,
 * author details, counters, image links and a nested list of ReadYueduBean entries. Rows implement
 * IFollow, returning the author id, and BaseDiffDto, returning the post id as the diff key and a
 * comma-joined field string as the diff content. tid and fid are ints and isvip is a boolean,
 * while the counters hits, replies and recommend stay strings as sent.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import com.pellebex.pellebex.model.bean.IFollow;
import com.cybetix.bubblelib.utils.diff.BaseDiffDto;

public class BookstoreRecommendDto {
    @Expose
    @SerializedName("data")
    private List<DataBean> data;

    /**
     * The primitive fields tid, fid and isvip default to 0, 0 and false when their keys are
     * missing, so a row without "tid" still gets the diff key "0".
     */
    public static class DataBean implements IFollow, BaseDiffDto {
        @Expose
        @SerializedName("tid")
        private int tid;
        @Expose
        @SerializedName("fid")
        private int fid;
        @Expose
        @SerializedName("authorid")
        private String authorid;
        @Expose
        @SerializedName("attention")
        private String attention;
        @Expose
        @SerializedName("subject")
        private String subject;
        /**
         * Image links read from the JSON array "read_img"; null when the key is absent.
         */
        @Expose
        @SerializedName("read_img")
        private List<String> read_img;
        @Expose
        @SerializedName("face")
        private String face;
        @Expose
        @SerializedName("author")
        private String author;
        @Expose
        @SerializedName("postdate")
        private String postdate;
        @Expose
        @SerializedName("type_name")
        private String type_name;
        @Expose
        @SerializedName("hits")
        private String hits;
        @Expose
        @SerializedName("replies")
        private String replies;
        @Expose
        @SerializedName("recommend")
        private String recommend;
        /**
         * Nested entries from the "read_yuedu" array; each gives a name, a lasttitle and an
         * attachurl.
         */
        @Expose
        @SerializedName("read_yuedu")
        private List<ReadYueduBean> read_yuedu;
        @Expose
        @SerializedName("isvip")
        private boolean isvip;

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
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

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public List<String> getRead_img() {
            return read_img;
        }

        public void setRead_img(List<String> read_img) {
            this.read_img = read_img;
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

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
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

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public List<ReadYueduBean> getRead_yuedu() {
            return read_yuedu;
        }

        public void setRead_yuedu(List<ReadYueduBean> read_yuedu) {
            this.read_yuedu = read_yuedu;
        }

        public boolean getIsvip() {
            return isvip;
        }

        public void setIsvip(boolean isvip) {
            this.isvip = isvip;
        }

        /**
         * Returns authorid, the author's id, rather than the post id tid.
         */
        @Override
        public String getUserId() {
            return authorid;
        }

        /**
         * For example, tid 1024 gives the key "1024"; because tid is an int, the key is never the
         * text "null".
         */
        @Override
        public String getDiffItemId() {
            return String.valueOf(tid);
        }

        /**
         * Joins thirteen scalar fields in declaration order; read_img and read_yuedu are not part
         * of it, so a change in only those lists leaves the string the same. For example, tid 5,
         * fid 2, isvip true and every string null give
         * "5,2,null,null,null,null,null,null,null,null,null,null,true".
         */
        @Override
        public String getDiffContent() {
            return tid + "," + fid + "," + authorid + "," + attention + "," + subject + "," + face + "," + author + "," + postdate + "," + type_name + "," + hits + "," + replies + "," + recommend + "," + isvip;
        }

        /**
         * Has getters but no setters; Gson fills its three string fields by reflection from
         * "name", "lasttitle" and "attachurl".
         */
        public static class ReadYueduBean {
            @Expose
            @SerializedName("name")
            private String name;
            @Expose
            @SerializedName("lasttitle")
            private String lasttitle;
            @Expose
            @SerializedName("attachurl")
            private String attachurl;

            public String getName() {
                return name;
            }

            public String getLasttitle() {
                return lasttitle;
            }

            public String getAttachurl() {
                return attachurl;
            }
        }
    }

    /**
     * Null when the response has no "data" key.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
