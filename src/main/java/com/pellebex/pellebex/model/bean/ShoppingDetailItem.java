package com.pellebex.pellebex.model.bean;

public class ShoppingDetailItem {
    private int type;
    private int data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
