/*
 * Pairs a tab title with its Fragment, both set through the constructor.
 */
package com.pellebex.pellebex.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import androidx.fragment.app.Fragment;

public class ViewpagerBean {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("fragment")
    private Fragment fragment;

    /**
     * Stores both values as passed, with no null checks. The setters can replace either one later.
     */
    public ViewpagerBean(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
