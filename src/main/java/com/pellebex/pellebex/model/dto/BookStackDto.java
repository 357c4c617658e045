/*
 * Maps one entry with id, attachment URL, subject, content and type name, and extends MultipleDto,
 * overriding getDiffItemId and getDiffContent with values built from those fields.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cybetix.bubblelib.base.adapter.base.MultipleDto;

public class BookStackDto extends MultipleDto {
    @Expose
    @SerializedName("tid")
    private String tid;
    @Expose
    @SerializedName("attachurl")
    private String attachurl;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("type_name")
    private String type_name;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getAttachurl() {
        return attachurl;
    }

    public void setAttachurl(String attachurl) {
        this.attachurl = attachurl;
    }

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

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    /**
     * Passes 0 to the MultipleDto constructor, the same value AllFileDto.DataBean uses.
     */
    public BookStackDto() {
        super(0);
    }

    /**
     * The tid string is the key; String.valueOf leaves a present tid unchanged and turns a missing
     * one into "null".
     */
    @Override
    public String getDiffItemId() {
        return String.valueOf(tid);
    }

    /**
     * Joins all five fields in declaration order; for example, tid "3", subject "A" and the rest
     * null give "3,null,A,null,null".
     */
    @Override
    public String getDiffContent() {
        return tid + "," + attachurl + "," + subject + "," + content + "," + type_name;
    }
}
