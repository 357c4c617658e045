/*
 * Wraps one image, given either as a URL string or as an int resource id, and reports both values
 * through BaseDiffDto.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cybetix.bubblelib.utils.diff.BaseDiffDto;

public class ImageDto implements BaseDiffDto {
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("resId")
    private int resId;

    public ImageDto() {
    }

    public ImageDto(String url) {
        this.url = url;
    }

    public ImageDto(int resId) {
        this.resId = resId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    @Override
    public String getDiffItemId() {
        // Id and content are the same string. ImageDto("a.png") gives "a.png0", because resId
        // stays 0, and ImageDto(5) gives "null5", because url stays null.
        return url + resId;
    }

    @Override
    public String getDiffContent() {
        return url + resId;
    }
}
