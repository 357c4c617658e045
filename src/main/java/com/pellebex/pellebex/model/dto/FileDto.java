/*
 * Pairs a java.io.File with a select flag, so a list of files can keep a checked state for each
 * one.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.File;

public class FileDto {
    @Expose
    @SerializedName("file")
    private File file;
    @Expose
    @SerializedName("select")
    private boolean select;

    /**
     * Leaves file null and select false; the one-argument form sets only the file.
     */
    public FileDto() {
    }

    public FileDto(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
