/*
 * Maps a tag group: the outer object has its own tagname and tagid, plus a "data" array of
 * DataBean entries that repeat those two keys and add a uid. The outer and inner pairs come from
 * separate JSON levels, so nothing here keeps them in step.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HomeTagDto {
    @Expose
    @SerializedName("tagname")
    private String tagname;
    @Expose
    @SerializedName("tagid")
    private String tagid;
    @Expose
    @SerializedName("data")
    private List<DataBean> data;

    /**
     * One item of the group; a null uid, tagname or tagid stays null, since no defaults are set.
     */
    public static class DataBean {
        @Expose
        @SerializedName("uid")
        private String uid;
        @Expose
        @SerializedName("tagname")
        private String tagname;
        @Expose
        @SerializedName("tagid")
        private String tagid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTagname() {
            return tagname;
        }

        public void setTagname(String tagname) {
            this.tagname = tagname;
        }

        public String getTagid() {
            return tagid;
        }

        public void setTagid(String tagid) {
            this.tagid = tagid;
        }
    }

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }

    public String getTagid() {
        return tagid;
    }

    public void setTagid(String tagid) {
        this.tagid = tagid;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
