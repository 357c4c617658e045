/*
 * Holds a list of DataBean rows parsed from the data key, each with tid, fid, subject, contents,
 * type_name and a list of image strings. Rows give id and content strings through BaseDiffDto,
 * keyed on tid.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import com.cybetix.bubblelib.utils.diff.BaseDiffDto;

public class RankDto {
    @Expose
    @SerializedName("data")
    private List<DataBean> data;

    public static class DataBean implements BaseDiffDto {
        @Expose
        @SerializedName("tid")
        private String tid;
        @Expose
        @SerializedName("fid")
        private String fid;
        @Expose
        @SerializedName("read_img")
        private List<String> read_img;
        @Expose
        @SerializedName("contents")
        private String contents;
        @Expose
        @SerializedName("subject")
        private String subject;
        @Expose
        @SerializedName("type_name")
        private String type_name;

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

        public List<String> getRead_img() {
            return read_img;
        }

        public void setRead_img(List<String> read_img) {
            this.read_img = read_img;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        @Override
        public String getDiffItemId() {
            // String.valueOf maps a null tid to "null", so two rows that both lack tid report the
            // same id.
            return String.valueOf(tid);
        }

        @Override
        public String getDiffContent() {
            // Uses five fields and leaves out read_img. For tid "7", fid "2" and the rest null,
            // the result is "7,2,null,null,null". A change limited to read_img leaves it
            // unchanged.
            return tid + "," + fid + "," + contents + "," + subject + "," + type_name;
        }
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
