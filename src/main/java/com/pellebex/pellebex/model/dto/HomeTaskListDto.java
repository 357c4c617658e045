/*
 * Maps one task entry with title, description, icon and id, plus a nested "factor" object whose
 * only field is fid. Reaching the fid takes getFactor().getFid(), and getFactor returns null when
 * the JSON has no factor key.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeTaskListDto {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Held as an object, not flattened into this class, to match the nested JSON shape.
     */
    @Expose
    @SerializedName("factor")
    private Factor factor;

    /**
     * Declared static so Gson can build it without an enclosing HomeTaskListDto instance.
     */
    public static class Factor {
        @Expose
        @SerializedName("fid")
        private String fid;

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Factor getFactor() {
        return factor;
    }

    public void setFactor(Factor factor) {
        this.factor = factor;
    }
}
