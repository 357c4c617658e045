/*
 * Maps a reply whose "data" object carries a single "dig" value as text; the outer class only
 * holds and returns that nested DataBean, which is null when the key is absent.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DianZanDto {
    @Expose
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @Expose
        @SerializedName("dig")
        private String dig;

        public String getDig() {
            return dig;
        }

        public void setDig(String dig) {
            this.dig = dig;
        }
    }
}
