/*
 * Holds one file hit from a search response, mapped by Gson from the JSON keys named in each
 * @SerializedName. Every field, counts and flags included, is kept as the raw string received, so
 * callers parse or compare the values themselves. Besides plain getters and setters, it answers
 * getUserId with the uploader's uid and getDownloadUrl with attachurl. That lets the same object
 * be handed both to code that follows users and to code that starts downloads.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.model.bean.IFollow;

public class SearchFileDto implements IFollow, IDownloadDto {
    @Expose
    @SerializedName("aid")
    private String aid;
    @Expose
    @SerializedName("attachurl")
    private String attachurl;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("uid")
    private String uid;
    /**
     * Kept as the server's string; nothing here turns it into a boolean, so any check must compare
     * the text.
     */
    @Expose
    @SerializedName("attention")
    private String attention;
    @Expose
    @SerializedName("isvip")
    private String isvip;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("username")
    private String username;
    /**
     * Upload time, and the size below, stay as the strings sent; no parsing or unit conversion
     * happens here.
     */
    @Expose
    @SerializedName("uploadtime")
    private String uploadtime;
    @Expose
    @SerializedName("descrip")
    private String descrip;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("size")
    private String size;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAttachurl() {
        return attachurl;
    }

    public void setAttachurl(String attachurl) {
        this.attachurl = attachurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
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

    public String getUploadtime() {
        return uploadtime;
    }

    public void setUploadtime(String uploadtime) {
        this.uploadtime = uploadtime;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Follow code gets the uploader from the same uid field that getUid returns, so setUid changes
     * both.
     */
    @Override
    public String getUserId() {
        return uid;
    }

    /**
     * Returns attachurl unchanged, with no host prefix added; a null or empty attachurl is passed
     * on as it is.
     */
    @Override
    public String getDownloadUrl() {
        return attachurl;
    }
}
