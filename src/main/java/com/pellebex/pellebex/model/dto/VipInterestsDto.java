/*
 * Holds one VIP interest entry (an int id, a title and an int image id), with a getter and setter
 * for each.
 */
package com.pellebex.pellebex.model.dto;

public class VipInterestsDto {
    private int id;
    private String mTitle;
    private int mImageId;

    public VipInterestsDto(int id, String title, int imageId) {
        this.id = id;
        mTitle = title;
        mImageId = imageId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Leaves id at its default of 0; callers that need an id set it later with setId.
     */
    public VipInterestsDto(String title, int imageId) {
        mTitle = title;
        mImageId = imageId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getImageId() {
        return mImageId;
    }

    public void setImageId(int imageId) {
        mImageId = imageId;
    }

    @Override
    public String toString() {
        // Prints only the title and image id; id is left out.
        return "VipInterestsDto{" +
                "mTitle='" + mTitle + '\'' +
                ", mImageId=" + mImageId +
                '}';
    }
}
