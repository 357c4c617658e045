package com.pellebex.pellebex.model.dto;

public class ConversationDto {
    private int page;
    private DataBean data;

    public static class DataBean {
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
