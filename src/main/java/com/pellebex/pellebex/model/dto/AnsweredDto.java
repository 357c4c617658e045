package com.pellebex.pellebex.model.dto;

public class AnsweredDto {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
