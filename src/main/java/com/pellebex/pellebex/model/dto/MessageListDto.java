package com.pellebex.pellebex.model.dto;

import java.util.List;

public class MessageListDto {
    private List<ItemsBean> items;

    public static class ItemsBean {
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }
}
