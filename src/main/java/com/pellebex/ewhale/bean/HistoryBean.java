/*
 * Keeps an entry's images in two matching forms, a comma-joined string and a List, and each
 * saveImages overload rebuilds the other form from its input.
 */
package com.pellebex.ewhale.bean;

import java.util.ArrayList;
import java.util.List;

public class HistoryBean {
    public String from;
    public String title;
    public String tag;
    public int fid;
    public int tid;
    private String images;
    private List<String> imageList;

    public void saveImages(String images) {
        this.images = images;
        imageList = new ArrayList<>();
        // Null or empty input leaves an empty list, not null.
        if (images == null || images.equals("")) {
            return;
        }
        // Splits on every comma, so "a,b" gives [a, b] and "a," gives [a, ""].
        int index = images.indexOf(',');
        while (index != -1) {
            String temp = images.substring(0, index);
            imageList.add(temp);
            images = images.substring(index + 1);
            index = images.indexOf(',');
        }
        imageList.add(images);
    }

    public void saveImages(List<String> images) {
        imageList = images;
        if (images == null) {
            this.images = null;
            return;
        }
        String temp = "";
        for (String s : images) {
            temp += "," + s;
        }
        // Each item gets a leading comma, then the first is dropped: [a, b] builds ",a,b" and
        // stores "a,b", and an empty list stores "".
        this.images = temp.length() == 0 ? "" : temp.substring(1, temp.length());
    }

    public String getImages() {
        return images;
    }

    public List<String> getImagesList() {
        return imageList;
    }
}
