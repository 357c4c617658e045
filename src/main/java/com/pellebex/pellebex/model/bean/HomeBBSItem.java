/*
 * Describes one home board entry with a name, an icon URL, a web flag, a web URL and a numeric
 * fid. All of them are read from JSON or set through the setters.
 */
package com.pellebex.pellebex.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeBBSItem {
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * A missing key leaves the default false.
     */
    @Expose
    @SerializedName("web")
    private boolean web;
    @Expose
    @SerializedName("iconUrl")
    private String iconUrl;
    @Expose
    @SerializedName("webUrl")
    private String webUrl;
    /**
     * An int, so a missing key leaves 0 rather than null.
     */
    @Expose
    @SerializedName("fid")
    private int fid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isWeb() {
        return web;
    }

    public void setWeb(boolean web) {
        this.web = web;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }
}
