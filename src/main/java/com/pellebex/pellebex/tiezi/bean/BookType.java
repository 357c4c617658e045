package com.pellebex.pellebex.tiezi.bean;

import com.google.gson2.annotations.Expose;
import com.google.gson2.annotations.SerializedName;

public class BookType {
    @Expose
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
