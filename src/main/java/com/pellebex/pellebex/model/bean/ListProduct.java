/*
 * Holds one product listing as strings: an id and an mid, a name, a url, and the shop name and
 * shop URL. Gson fills them from JSON and they are read back through the getters.
 */
package com.pellebex.pellebex.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListProduct {
    /**
     * shopurl and url are separate keys, and nothing here links one to the other.
     */
    @Expose
    @SerializedName("shopurl")
    private String shopurl;
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * mid and id are two distinct string keys, and either may be null when its key is absent.
     */
    @Expose
    @SerializedName("mid")
    private String mid;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("shopname")
    private String shopname;
    /**
     * A String, so compare ids with equals rather than ==.
     */
    @Expose
    @SerializedName("id")
    private String id;

    public String getShopurl() {
        return shopurl;
    }

    public void setShopurl(String shopurl) {
        this.shopurl = shopurl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
