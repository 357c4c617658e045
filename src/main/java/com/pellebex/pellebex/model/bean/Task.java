/*
 * Holds a task entry with an icon, title, desc, done flag, jifen and int type, read from JSON or
 * set in code.
 */
package com.pellebex.pellebex.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Task {
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("desc")
    private String desc;
    /**
     * Defaults to false when the key is missing.
     */
    @Expose
    @SerializedName("done")
    private boolean done;
    /**
     * A String, so parse it before adding jifen values together.
     */
    @Expose
    @SerializedName("jifen")
    private String jifen;
    /**
     * An int that stays 0 when absent. The class gives no meaning to particular values.
     */
    @Expose
    @SerializedName("type")
    private int type;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
