/*
 * Holds a selectable option with an int icon, a text label and a select flag.
 */
package com.pellebex.pellebex.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class XinQingItem {
    /**
     * An int that stays 0 when unset. Nothing here checks the value.
     */
    @Expose
    @SerializedName("icon")
    private int icon;
    @Expose
    @SerializedName("text")
    private String text;
    /**
     * Changes only through setSelect. Nothing here clears other items when this one is set.
     */
    @Expose
    @SerializedName("select")
    private boolean select;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
