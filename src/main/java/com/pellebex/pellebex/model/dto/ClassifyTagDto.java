/*
 * Maps a JSON object whose "data" key holds an array of tag entries; Gson fills the outer list and
 * builds one DataBean per element. Neither class copies or checks what it is given, so getData
 * returns the same list that was parsed or set.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ClassifyTagDto {
    @Expose
    @SerializedName("data")
    private List<DataBean> data;

    /**
     * One tag entry; select is a plain boolean that stays false when the key is absent and changes
     * only through setSelect.
     */
    public static class DataBean {
        @Expose
        @SerializedName("select")
        private boolean select;
        @Expose
        @SerializedName("tagcid")
        private String tagcid;
        @Expose
        @SerializedName("tagcname")
        private String tagcname;
        @Expose
        @SerializedName("tagname")
        private String tagname;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getTagcid() {
            return tagcid;
        }

        public void setTagcid(String tagcid) {
            this.tagcid = tagcid;
        }

        public String getTagcname() {
            return tagcname;
        }

        public void setTagcname(String tagcname) {
            this.tagcname = tagcname;
        }

        public String getTagname() {
            return tagname;
        }

        public void setTagname(String tagname) {
            this.tagname = tagname;
        }
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
