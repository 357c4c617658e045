/*
 * Holds a title and a count, both as strings. They are filled either by Gson from the title and
 * count keys or by the two-argument constructor.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfoBean {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("count")
    private String count;

    public InfoBean() {
    }

    public InfoBean(String title, String count) {
        this.title = title;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
