package com.pellebex.pellebex.model.dto;

import com.google.gson2.annotations.Expose;
import com.google.gson2.annotations.SerializedName;
import java.util.List;

public class ShujiaLikeDto {
    @Expose
    @SerializedName("data")
    private List<DataBean> data;

    public static class DataBean {
        @Expose
        @SerializedName("likeuid")
        private String likeuid;

        public String getLikeuid() {
            return likeuid;
        }

        public void setLikeuid(String likeuid) {
            this.likeuid = likeuid;
        }
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
