/*
 * A picture entry that pairs a file path with a selection flag; toggle flips the flag.
 */
package com.pellebex.pellebex.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Image {
    @Expose
    @SerializedName("select")
    private boolean select;
    @Expose
    @SerializedName("filePath")
    private String filePath;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Inverts select in place. Two calls restore the first state, and calls from several threads
     * are not coordinated.
     */
    public void toggle() {
        select = !select;
    }
}
