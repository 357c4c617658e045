/*
 * Holds one bookcase category entry whose fields Gson maps to the JSON keys named in their
 * annotations; getters and setters store and return values without checks.
 */
package com.pellebex.pellebex.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import android.graphics.drawable.Drawable;

public class BookcaseCatagory {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("desc")
    private String desc;
    /**
     * Unlike the other fields, this holds a Drawable object rather than a plain value.
     */
    @Expose
    @SerializedName("icon")
    private Drawable icon;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Like id, this is a primitive int, so it stays 0 when never set or when the key is absent
     * from the JSON being read.
     */
    @Expose
    @SerializedName("nameColor")
    private int nameColor;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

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

    public int getNameColor() {
        return nameColor;
    }

    public void setNameColor(int nameColor) {
        this.nameColor = nameColor;
    }
}
