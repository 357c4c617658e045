package com.pellebex.pellebex.model.dto;

import java.util.List;

public class CloudBookcaseListDto {
    private List<BooklistdbBean> booklistdb;

    public static class BooklistdbBean {
    }

    public List<BooklistdbBean> getBooklistdb() {
        return booklistdb;
    }

    public void setBooklistdb(List<BooklistdbBean> booklistdb) {
        this.booklistdb = booklistdb;
    }
}
