/*
 * Holds a page of rows from a Gson response: a PageDto and a list of DataBean entries. Each row
 * extends MultipleDto, answers IFollow with authorid, and gives BaseDiffDto id and content strings
 * keyed on tid. The select flag can come from the JSON or be flipped locally with toggleSelect.
 * Because select is part of the content string, flipping it changes what getDiffContent returns
 * for an otherwise unchanged row.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import com.pellebex.pellebex.model.bean.IFollow;
import com.cybetix.bubblelib.base.adapter.base.MultipleDto;

public class MyPostDto {
    @Expose
    @SerializedName("data")
    private List<DataBean> data;
    @Expose
    @SerializedName("page")
    private PageDto page;

    public static class DataBean extends MultipleDto implements IFollow {
        @Expose
        @SerializedName("fid")
        private String fid;
        @Expose
        @SerializedName("tid")
        private String tid;
        @Expose
        @SerializedName("type_name")
        private String type_name;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("attention")
        private String attention;
        @Expose
        @SerializedName("select")
        private boolean select;
        @Expose
        @SerializedName("subject")
        private String subject;
        @Expose
        @SerializedName("read_img")
        private List<String> read_img;
        @Expose
        @SerializedName("is_read")
        private String is_read;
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
        @SerializedName("contents")
        private String contents;
        @Expose
        @SerializedName("hits")
        private String hits;
        @Expose
        @SerializedName("replies")
        private String replies;
        @Expose
        @SerializedName("authorid")
        private String authorid;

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

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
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

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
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

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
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

        public String getAuthorid() {
            return authorid;
        }

        public void setAuthorid(String authorid) {
            this.authorid = authorid;
        }

        /**
         * Flips select in place, from false to true or true to false, touching no other field.
         */
        public void toggleSelect() {
            select = !select;
        }

        public DataBean() {
            // Passes 0 to the MultipleDto constructor. Rows built by Gson, which uses this
            // no-argument constructor, or built directly here all get that same value.
            super(0);
        }

        @Override
        public String getUserId() {
            // Reports authorid, not id or another field, so any IFollow consumer sees the row's
            // authorid as its user id.
            return authorid;
        }

        @Override
        public String getDiffItemId() {
            // Keyed on tid. String.valueOf turns a null tid into "null".
            return String.valueOf(tid);
        }

        @Override
        public String getDiffContent() {
            // Joins fifteen fields in declaration order with commas, including select as "true" or
            // "false". For example, toggling select changes the string from ",false," to ",true,"
            // at that position while getDiffItemId stays the same.
            return fid + "," + tid + "," + type_name + "," + id + "," + attention + "," + select + "," + subject + "," + is_read + "," + face + "," + author + "," + postdate + "," + contents + "," + hits + "," + replies + "," + authorid;
        }
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public PageDto getPage() {
        return page;
    }

    public void setPage(PageDto page) {
        this.page = page;
    }
}
