/*
 * Parses a response with a string "errorCode" and a "tags" list whose entries carry only a tag
 * name. This is a smaller shape than BiaoQianDto.TagsBean, with no id or selection flag.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class BiaoQianGuideDto {
    @Expose
    @SerializedName("errorCode")
    private String errorCode;
    /**
     * Null when the response has no "tags" key, and empty when the JSON array is empty.
     */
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

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }
}
