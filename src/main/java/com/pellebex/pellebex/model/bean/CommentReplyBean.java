/*
 * Holds one page of a comment reply response: an untyped, public "data" map with no type checks,
 * plus the "page" object read through its getter and setter.
 */
package com.pellebex.pellebex.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.model.dto.PageDto;
import java.util.Map;

public class CommentReplyBean {
    @Expose
    @SerializedName("data")
    public Map<String, Object> data;
    @Expose
    @SerializedName("page")
    private PageDto page;

    public PageDto getPage() {
        return page;
    }

    public void setPage(PageDto page) {
        this.page = page;
    }
}
