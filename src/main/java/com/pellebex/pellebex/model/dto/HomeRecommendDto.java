/*
 * Holds one recommendation as a tid paired with its content text, both copied from JSON keys of
 * the same names and returned unchanged.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeRecommendDto {
    @Expose
    @SerializedName("tid")
    private String tid;
    @Expose
    @SerializedName("content")
    private String content;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
