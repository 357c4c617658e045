package com.pellebex.pellebex.tiezi.bean;

public class Article {
    private String subject;
    private String content;
    private String prepid;
    private String nextpid;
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
}
