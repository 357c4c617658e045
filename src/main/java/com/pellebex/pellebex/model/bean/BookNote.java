/*
 * Plain mutable holder for a bookmark record with four fields, each with a getter and a setter,
 * plus a toString that prints all four, quoting the three string fields.
 */
package com.pellebex.pellebex.model.bean;

/**
 * Marks a page in a book, identified by AId and titled. The page defaults to 0.
 */
public class BookNote {

    private String mAId;
    private String mTitle;
    private int mPage;
    private String mPathId;

    public String getAId() {
        return mAId;
    }

    public void setAId(String AId) {
        mAId = AId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getPage() {
        return mPage;
    }

    public void setPage(int page) {
        mPage = page;
    }

    public String getPathId() {
        return mPathId;
    }

    public void setPathId(String pathId) {
        mPathId = pathId;
    }

    @Override
    public String toString() {
        // Null strings are printed by concatenation as the text null inside the quotes, for
        // example mAId='null', so an unset value looks different from an empty one.
        return "BookNote{" +
                "mAId='" + mAId + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mPage=" + mPage +
                ", mPathId='" + mPathId + '\'' +
                '}';
    }
}
