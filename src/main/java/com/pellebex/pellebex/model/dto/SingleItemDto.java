/*
 * A selectable list row holding a title, an int resource id and a select flag; the two-argument
 * constructor leaves select false. For diffing, the title is the item's id and the content joins
 * all three fields.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cybetix.bubblelib.utils.diff.BaseDiffDto;

public class SingleItemDto implements BaseDiffDto {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("resId")
    private int resId;
    @Expose
    @SerializedName("select")
    private boolean select;

    public SingleItemDto() {
    }

    public SingleItemDto(String title, int resId) {
        this.title = title;
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getDiffItemId() {
        return title;
    }

    /**
     * Plain concatenation with no separator: title "Home", resId 5 and select true give
     * "Home5true".
     */
    @Override
    public String getDiffContent() {
        return title + resId + select;
    }
}
