package com.pellebex.pellebex.model.dto;

public class AllFileDto {
    private PageDto page;
    private DataBean data;

    public static class DataBean {
    }

    public PageDto getPage() {
        return page;
    }

    public void setPage(PageDto page) {
        this.page = page;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
