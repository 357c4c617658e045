/*
 * Holds one sort option's label together with a selected flag that callers can flip through
 * setSelect.
 */
package com.pellebex.pellebex.model.bean;

public class SortBean {
    private String sortType;
    private boolean mSelect;

    /**
     * Leaves the selected flag at its default of false.
     */
    public SortBean(String sortType) {
        this.sortType = sortType;
    }

    public SortBean(String sortType, boolean select) {
        this.sortType = sortType;
        mSelect = select;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public boolean isSelect() {
        return mSelect;
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }

}
