/*
 * Parses a response whose "data" object holds one item's url, subject, content and aid, all as
 * strings, reached through getData().
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnnoucDetailDto {
    /**
     * Null when the response lacks a "data" object, so callers must check it before reading any of
     * the inner fields.
     */
    @Expose
    @SerializedName("data")
    private DataBean data;

    /**
     * Each field maps a JSON key of the same name; a key missing from the object leaves its field
     * null.
     */
    public static class DataBean {
        @Expose
        @SerializedName("url")
        private String url;
        @Expose
        @SerializedName("subject")
        private String subject;
        @Expose
        @SerializedName("content")
        private String content;
        @Expose
        @SerializedName("aid")
        private String aid;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
