/*
 * Describes the JSON shape of a DianZanTieZi response as nested Gson types. DataBean holds one
 * post row and PageBean holds the paging block. Every value, including counts, is kept as a
 * String, so numbers must be parsed before use. DataBean also implements IFollow by reporting its
 * author id as the user id, so code that works with IFollow can use these rows. The outer classes
 * carry no fields, so the nested types are only filled when a caller deserializes into them
 * directly or into a type that refers to them.
 */
package com.pellebex.pellebex.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import com.pellebex.pellebex.model.bean.IFollow;

/**
 * Has no fields; it only scopes DataBeanX. Parsing JSON into DianZanTieZi itself yields an empty
 * object, whatever the input holds.
 */
public class DianZanTieZi {
    /**
     * Also has no fields; it only groups DataBean and PageBean, which must be named directly as
     * parse targets.
     */
    public static class DataBeanX {
        /**
         * One post row. Fields stay null when their JSON keys are missing, because nothing here
         * sets defaults.
         */
        public static class DataBean implements IFollow {
            /**
             * Feeds both getAuthorid and getUserId, so changing it through setAuthorid changes
             * what IFollow callers see.
             */
            @Expose
            @SerializedName("authorid")
            private String authorid;
            @Expose
            @SerializedName("tid")
            private String tid;
            @Expose
            @SerializedName("fid")
            private String fid;
            @Expose
            @SerializedName("author")
            private String author;
            @Expose
            @SerializedName("subject")
            private String subject;
            @Expose
            @SerializedName("type")
            private String type;
            @Expose
            @SerializedName("postdate")
            private String postdate;
            @Expose
            @SerializedName("lastpost")
            private String lastpost;
            @Expose
            @SerializedName("lastposter")
            private String lastposter;
            /**
             * hits and replies are strings, so "12" and "9" compare as text with "12" first. Parse
             * them with Integer.parseInt before doing arithmetic or ordering.
             */
            @Expose
            @SerializedName("hits")
            private String hits;
            @Expose
            @SerializedName("replies")
            private String replies;
            /**
             * Null, not empty, when the response has no "read_img" key, so check for null before
             * iterating.
             */
            @Expose
            @SerializedName("read_img")
            private List<String> read_img;
            @Expose
            @SerializedName("type_name")
            private String type_name;
            @Expose
            @SerializedName("attention")
            private String attention;
            @Expose
            @SerializedName("posttime")
            private String posttime;
            @Expose
            @SerializedName("face")
            private String face;

            public String getAuthorid() {
                return authorid;
            }

            public void setAuthorid(String authorid) {
                this.authorid = authorid;
            }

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

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPostdate() {
                return postdate;
            }

            public void setPostdate(String postdate) {
                this.postdate = postdate;
            }

            public String getLastpost() {
                return lastpost;
            }

            public void setLastpost(String lastpost) {
                this.lastpost = lastpost;
            }

            public String getLastposter() {
                return lastposter;
            }

            public void setLastposter(String lastposter) {
                this.lastposter = lastposter;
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

            public List<String> getRead_img() {
                return read_img;
            }

            public void setRead_img(List<String> read_img) {
                this.read_img = read_img;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getAttention() {
                return attention;
            }

            public void setAttention(String attention) {
                this.attention = attention;
            }

            public String getPosttime() {
                return posttime;
            }

            public void setPosttime(String posttime) {
                this.posttime = posttime;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            /**
             * Returns authorid unchanged, so this value is always the same as getAuthorid().
             */
            @Override
            public String getUserId() {
                return authorid;
            }
        }

        /**
         * Paging block. page, total and pagesize are all strings. A page count comes from total
         * divided by pagesize rounded up only after parsing: total "45" with pagesize "20" gives 3
         * pages.
         */
        public static class PageBean {
            @Expose
            @SerializedName("page")
            private String page;
            @Expose
            @SerializedName("total")
            private String total;
            @Expose
            @SerializedName("pagesize")
            private String pagesize;

            public String getPage() {
                return page;
            }

            public void setPage(String page) {
                this.page = page;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getPagesize() {
                return pagesize;
            }

            public void setPagesize(String pagesize) {
                this.pagesize = pagesize;
            }
        }
    }
}
