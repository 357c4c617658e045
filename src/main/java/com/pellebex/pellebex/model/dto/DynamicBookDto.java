package com.pellebex.pellebex.model.dto;

import com.google.gson2.annotations.Expose;
import com.google.gson2.annotations.SerializedName;
import java.util.List;

public class DynamicBookDto {
    @Expose
    @SerializedName("data")
    private List<Object> data;

    public static class DataBeanX {
        public static class DataBean {
        }
    }

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }
}
