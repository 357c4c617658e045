/*
 * Extends JsonResult with a page field of caller-chosen type P.
 */
package com.cybetix.bubblelib.net;

/**
 * 翻页数据结构
 */
public class PageResult<T, P> extends JsonResult<T> {

    P page;

    public P getPage() {
        return page;
    }

    public void setPage(P page) {
        this.page = page;
    }
}
