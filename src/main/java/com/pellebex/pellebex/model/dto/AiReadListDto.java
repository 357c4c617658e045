/*
 * Maps one list item whose id, subject, type name, content and picture are read as strings from
 * the JSON keys "tid", "subject", "type_name", "content" and "pic".
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, so a numeric id keeps the text form the server sent, and an absent key
 * leaves its field null rather than empty.
 */
public class AiReadListDto {
    @Expose
    @SerializedName("tid")
    private String tid;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("type_name")
    private String type_name;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("pic")
    private String pic;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
