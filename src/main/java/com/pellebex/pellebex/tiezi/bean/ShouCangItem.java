/*
 * Carries two flags and a count with a list of strings for one item; each flag is stored as an int
 * and exposed both raw and as a boolean.
 */
package com.pellebex.pellebex.tiezi.bean;

import java.util.List;

public class ShouCangItem {

    private int isShoucang;
    private int isZan;
    private int zanCount;
    private List<String> zanFaceList;

    public int getIsShoucang() {
        return isShoucang;
    }

    public void setIsShoucang(int isShoucang) {
        this.isShoucang = isShoucang;
    }

    /**
     * Only the exact value 1 counts as true, so 0, 2 or -1 all read false; isZan follows the same
     * rule.
     */
    public boolean isShoucang() {
        return isShoucang == 1;
    }

    public int getIsZan() {
        return isZan;
    }

    public boolean isZan() {
        return isZan == 1;
    }

    public void setIsZan(int isZan) {
        this.isZan = isZan;
    }

    public int getZanCount() {
        return zanCount;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }

    public List<String> getZanFaceList() {
        return zanFaceList;
    }

    public void setZanFaceList(List<String> zanFaceList) {
        this.zanFaceList = zanFaceList;
    }
}
