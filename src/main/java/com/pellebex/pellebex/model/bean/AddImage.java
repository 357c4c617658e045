/*
 * A mutable holder for an image entry: path, resPath and a CharSequence text that can keep styled
 * spans. Each is null until set.
 */
package com.pellebex.pellebex.model.bean;

public class AddImage {
    private String path;
    private String resPath;
    private CharSequence text;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public String getResPath() {
        return resPath;
    }

    public void setResPath(String resPath) {
        this.resPath = resPath;
    }
}
