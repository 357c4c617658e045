package com.pellebex.pellebex.model.dto;

import java.util.List;

public class DynamicBookDto {
    private List<Object> data;

    public static class DataBeanX {
    }

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }
}
