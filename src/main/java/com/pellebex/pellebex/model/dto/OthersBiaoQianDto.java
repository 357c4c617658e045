/*
 * Mirrors a two-level JSON shape: a data object that holds a tags array, where each tag carries
 * only a tagname string.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OthersBiaoQianDto {
    @Expose
    @SerializedName("data")
    private DataBean data;

    public static class DataBean {
        @Expose
        @SerializedName("tags")
        private List<TagsBean> tags;

        public static class TagsBean {
            @Expose
            @SerializedName("tagname")
            private String tagname;

            public String getTagname() {
                return tagname;
            }

            public void setTagname(String tagname) {
                this.tagname = tagname;
            }
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
