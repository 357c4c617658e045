/*
 * Maps a doubly nested reply: the top "data" object holds its own "data" array, so entries sit at
 * data.data in the JSON and are reached with getData().getData() in Java. Each entry describes a
 * post with its author, counters and images. Each entry also implements IFollow by giving its
 * authorid as the user id. All counters and ids are kept as text, unchanged from the JSON.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import com.pellebex.pellebex.model.bean.IFollow;

public class DynamicBookDto {
    @Expose
    @SerializedName("data")
    private DataBeanX data;

    /**
     * Intermediate layer for the inner array; it has a getter but no setter, so outside code can
     * read the list but not replace it, and the list stays null when the inner key is missing.
     */
    public static class DataBeanX {
        @Expose
        @SerializedName("data")
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One post entry; apart from read_img, every field is a String copied as given.
         */
        public static class DataBean implements IFollow {
            @Expose
            @SerializedName("authorid")
            private String authorid;
            /**
             * Held as raw text from the server; no value is interpreted here.
             */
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
            @SerializedName("subject")
            private String subject;
            @Expose
            @SerializedName("postdate")
            private String postdate;
            @Expose
            @SerializedName("type_name")
            private String type_name;
            @Expose
            @SerializedName("fid")
            private String fid;
            @Expose
            @SerializedName("tid")
            private String tid;
            /**
             * Typed as List<Object>, so Gson fills it with whatever each JSON element is: strings
             * stay String, numbers become Double and objects become maps. Callers must check each
             * element's type.
             */
            @Expose
            @SerializedName("read_img")
            private List<Object> read_img;
            /**
             * Counts are kept as text, so sorting or arithmetic needs a parse where they are used.
             */
            @Expose
            @SerializedName("hits")
            private String hits;
            @Expose
            @SerializedName("replies")
            private String replies;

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

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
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

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public List<Object> getRead_img() {
                return read_img;
            }

            public void setRead_img(List<Object> read_img) {
                this.read_img = read_img;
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

            /**
             * Satisfies IFollow with authorid, so code working through that interface sees the
             * author's id, not tid or fid.
             */
            @Override
            public String getUserId() {
                return authorid;
            }
        }
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }
}
