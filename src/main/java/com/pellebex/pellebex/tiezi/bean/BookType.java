package com.pellebex.pellebex.tiezi.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookType {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;

    public BookType() {
    }

    public BookType(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
