package com.pellebex.pellebex.model.dto;

import java.util.List;

public class ChatListDto {
    private String items;
    private PageDto page;
    private List<DataBean> data;

    public static class DataBean {
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public PageDto getPage() {
        return page;
    }

    public void setPage(PageDto page) {
        this.page = page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
