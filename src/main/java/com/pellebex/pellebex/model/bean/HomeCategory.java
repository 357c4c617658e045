/*
 * Holds a home category tile: a Drawable icon, a name, a description and an int nameColor, all set
 * through plain setters.
 */
package com.pellebex.pellebex.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import android.graphics.drawable.Drawable;

public class HomeCategory {
    /**
     * Drawable is an abstract Android class with no JSON form, so this field is filled in code
     * through setIcon.
     */
    @Expose
    @SerializedName("icon")
    private Drawable icon;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("desc")
    private String desc;
    /**
     * An int, so 0 when it has not been set.
     */
    @Expose
    @SerializedName("nameColor")
    private int nameColor;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getNameColor() {
        return nameColor;
    }

    public void setNameColor(int nameColor) {
        this.nameColor = nameColor;
    }
}
