/*
 * Adds a page object of a caller-chosen type P to the response envelope; PageRequestCallBack
 * passes it to success.
 */
package com.pellebex.qmlibrary.http;

public class JsonResultPage<T, P> extends JsonResult<T> {

    private P page;

    public P getPage() {
        return page;
    }

    public void setPage(P page) {
        this.page = page;
    }
}
