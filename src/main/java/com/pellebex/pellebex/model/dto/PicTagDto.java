package com.pellebex.pellebex.model.dto;

import com.google.gson2.annotations.Expose;
import com.google.gson2.annotations.SerializedName;

public class PicTagDto {
    public static class TagsBean {
        @Expose
        @SerializedName("tagname")
        private String tagname;
        @Expose
        @SerializedName("tagid")
        private String tagid;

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
}
