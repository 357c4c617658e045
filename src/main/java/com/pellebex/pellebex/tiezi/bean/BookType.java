package com.pellebex.pellebex.tiezi.bean;

public class BookType {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
