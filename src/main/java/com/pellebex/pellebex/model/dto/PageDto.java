/*
 * Holds paging numbers from the JSON as ints and exposes two of them again through
 * MultiplePageAdapter.IPage.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pellebex.pellebex.ui.common.adapter.MultiplePageAdapter;

public class PageDto implements MultiplePageAdapter.IPage {
    /**
     * All four ints stay 0 when their keys are missing from the input.
     */
    @Expose
    @SerializedName("page")
    private int page;
    @Expose
    @SerializedName("totalPage")
    private int totalPage;
    @Expose
    @SerializedName("total")
    private int total;
    @Expose
    @SerializedName("pagesize")
    private int pagesize;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    @Override
    public int getPageSize() {
        // Returns the same value as getPagesize, under the name IPage asks for.
        return pagesize;
    }

    @Override
    public int getTotalSize() {
        // Returns total, not totalPage. With total 45 and totalPage 3, this gives 45.
        return total;
    }
}
