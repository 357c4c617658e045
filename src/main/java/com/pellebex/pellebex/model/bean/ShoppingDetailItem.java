/*
 * Pairs an int type with any data object, so mixed detail rows can sit in a single list.
 */
package com.pellebex.pellebex.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShoppingDetailItem {
    @Expose
    @SerializedName("type")
    private int type;
    /**
     * As Object, Gson parses a JSON object here into a LinkedTreeMap and numbers into Double, not
     * into the specific bean types.
     */
    @Expose
    @SerializedName("data")
    private Object data;

    public ShoppingDetailItem() {
    }

    /**
     * Builds a row in code. The type and data passed in are stored without checks.
     */
    public ShoppingDetailItem(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
