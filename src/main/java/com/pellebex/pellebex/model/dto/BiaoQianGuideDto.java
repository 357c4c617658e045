package com.pellebex.pellebex.model.dto;

import java.util.List;

public class BiaoQianGuideDto {
    private String errorCode;
    private List<TagsBean> tags;

    public static class TagsBean {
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
