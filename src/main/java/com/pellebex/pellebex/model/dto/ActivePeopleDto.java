/*
 * Maps one user entry, with id, icon and username read from the JSON keys of the same names, and
 * exposes the id through IFollow.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.model.bean.IFollow;

public class ActivePeopleDto implements IFollow {
    @Expose
    @SerializedName("uid")
    private String uid;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("username")
    private String username;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    /**
     * Returns the same value as getUid(), so IFollow callers get the "uid" key; it is null when
     * the JSON had no "uid".
     */
    @Override
    public String getUserId() {
        return uid;
    }
}
