/*
 * Holds a product with an int count and string values for id, url, name and jifen, all filled by
 * Gson or by the setters.
 */
package com.pellebex.pellebex.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {
    /**
     * Parsed as a number, so a missing key gives 0 and non-numeric JSON fails the parse.
     */
    @Expose
    @SerializedName("count")
    private int count;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Unlike count, jifen is a String. Convert it with Integer.parseInt before comparing or
     * summing values.
     */
    @Expose
    @SerializedName("jifen")
    private String jifen;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }
}
