package com.pellebex.pellebex.model.dto;

public class BookstoreCalendarDto {
    private String tid;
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
