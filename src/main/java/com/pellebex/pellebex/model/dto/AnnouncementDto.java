/*
 * Parses a list of items under "data", each with string fields aid, subject, url, content and tid
 * copied from the JSON keys of the same names.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AnnouncementDto {
    /**
     * Null when "data" is absent, while an empty JSON array yields an empty list, so both cases
     * need handling before iteration.
     */
    @Expose
    @SerializedName("data")
    private List<DataBean> data;

    /**
     * Unlike AnnoucDetailDto.DataBean, this row also carries a tid; ids stay strings, so a numeric
     * JSON id arrives in its text form.
     */
    public static class DataBean {
        @Expose
        @SerializedName("aid")
        private String aid;
        @Expose
        @SerializedName("subject")
        private String subject;
        @Expose
        @SerializedName("url")
        private String url;
        @Expose
        @SerializedName("content")
        private String content;
        @Expose
        @SerializedName("tid")
        private String tid;

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
