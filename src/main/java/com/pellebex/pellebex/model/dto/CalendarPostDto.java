/*
 * Parses a response whose "data" object holds one calendar post's tid, content and author uid, all
 * kept as strings.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalendarPostDto {
    /**
     * Null when "data" is missing, in which case none of the post fields can be read.
     */
    @Expose
    @SerializedName("data")
    private DataBean data;

    public static class DataBean {
        @Expose
        @SerializedName("tid")
        private String tid;
        @Expose
        @SerializedName("content")
        private String content;
        /**
         * Maps the "uid" key, which this entry carries and BookstoreCalendarDto does not.
         */
        @Expose
        @SerializedName("uid")
        private String uid;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
