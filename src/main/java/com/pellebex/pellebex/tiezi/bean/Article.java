package com.pellebex.pellebex.tiezi.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import android.text.TextUtils;

public class Article {
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("prepid")
    private String prepid;
    @Expose
    @SerializedName("nextpid")
    private String nextpid;
    @Expose
    @SerializedName("pid")
    private String pid;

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

    public String getPrepid() {
        return prepid;
    }

    public void setPrepid(String prepid) {
        this.prepid = prepid;
    }

    public String getNextpid() {
        return nextpid;
    }

    public void setNextpid(String nextpid) {
        this.nextpid = nextpid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public boolean hasPre() {
        return !TextUtils.isEmpty(prepid) && !"0".equals(prepid);
    }

    public boolean hasNext() {
        return !TextUtils.isEmpty(nextpid) && !"0".equals(nextpid);
    }
}
