package com.pellebex.pellebex.model.dto;

import com.google.gson2.annotations.Expose;
import com.google.gson2.annotations.SerializedName;

public class BiaoQianDto {
    @Expose
    @SerializedName("data")
    private String data;

    public static class TagsBean {
        @Expose
        @SerializedName("select")
        private boolean select;
        @Expose
        @SerializedName("tagname")
        private String tagname;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getTagname() {
            return tagname;
        }

        public void setTagname(String tagname) {
            this.tagname = tagname;
        }
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
