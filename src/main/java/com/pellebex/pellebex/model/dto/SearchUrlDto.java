/*
 * Holds one web-link hit from a search response: the address, the title, the sharing user's uid,
 * name and icon, whether that user is followed, and a view time. All of these are raw strings from
 * the JSON keys given. getUserId returns uid, so follow actions work on the same record that is
 * shown.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.model.bean.IFollow;

public class SearchUrlDto implements IFollow {
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("uid")
    private String uid;
    @Expose
    @SerializedName("attention")
    private String attention;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("username")
    private String username;
    /**
     * View time stays the string sent; nothing here parses it into a date or a number.
     */
    @Expose
    @SerializedName("viewtime")
    private String viewtime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getViewtime() {
        return viewtime;
    }

    public void setViewtime(String viewtime) {
        this.viewtime = viewtime;
    }

    /**
     * Same value as getUid, so setUid changes both.
     */
    @Override
    public String getUserId() {
        return uid;
    }
}
