/*
 * Holds subject, content, attachurl and tid as strings, taken straight from the JSON keys of the
 * same names. There is no nesting, conversion or behaviour beyond getters and setters. Each field
 * is null when its key is absent.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewordBookDto {
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("attachurl")
    private String attachurl;
    @Expose
    @SerializedName("tid")
    private String tid;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAttachurl() {
        return attachurl;
    }

    public void setAttachurl(String attachurl) {
        this.attachurl = attachurl;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
