package com.pellebex.pellebex.model.bean;

import com.google.gson2.annotations.Expose;
import com.google.gson2.annotations.SerializedName;

public class ShoppingDetailItem {
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("data")
    private ShoppingDetailHeaderItem data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ShoppingDetailHeaderItem getData() {
        return data;
    }

    public void setData(ShoppingDetailHeaderItem data) {
        this.data = data;
    }
}
