package com.pellebex.pellebex.model.dto;

public class FileDto {
    private String file;
    private boolean select;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
