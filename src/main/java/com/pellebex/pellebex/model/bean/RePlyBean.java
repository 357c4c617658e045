/*
 * Holds one reply: the author's uid, username, face and isvip values, plus postdate and content,
 * all kept as strings exactly as the response sends them.
 */
package com.pellebex.pellebex.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RePlyBean {
    /**
     * A String rather than a boolean, so callers compare it against the response's own values
     * instead of testing it directly.
     */
    @Expose
    @SerializedName("isvip")
    private String isvip;
    @Expose
    @SerializedName("face")
    private String face;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("postdate")
    private String postdate;
    @Expose
    @SerializedName("content")
    private String content;
    /**
     * uid is the only identifier here. Two replies from the same user share it, so it cannot key
     * individual replies.
     */
    @Expose
    @SerializedName("uid")
    private String uid;

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPostdate() {
        return postdate;
    }

    public void setPostdate(String postdate) {
        this.postdate = postdate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
