/*
 * Mutable holder for one image entry with a path, a resource path and display text. The text is
 * kept as a CharSequence so styled text survives, and every field stays null until it is set.
 */
package com.pellebex.pellebex.bean;

public class AddImage {

    private String path;
    private CharSequence text;
    private String resPath;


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
