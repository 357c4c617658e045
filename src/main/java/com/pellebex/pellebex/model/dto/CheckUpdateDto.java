/*
 * Holds one update-check reply mapped by Gson: four text values, each bound to the JSON key named
 * in its annotation. They are read and written only through plain getters and setters, with no
 * checks or conversion.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckUpdateDto {
    @Expose
    @SerializedName("version")
    private String version;
    @Expose
    @SerializedName("content")
    private String content;
    /**
     * Kept as a String rather than a boolean, so callers must compare its text themselves; a
     * missing key leaves it null.
     */
    @Expose
    @SerializedName("force")
    private String force;
    @Expose
    @SerializedName("downapk")
    private String downapk;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getForce() {
        return force;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public String getDownapk() {
        return downapk;
    }

    public void setDownapk(String downapk) {
        this.downapk = downapk;
    }
}
