/*
 * Holds only a nested DataBean with a count string read from the "count" key; the outer class has
 * no fields of its own.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnreadDto {
    public static class DataBean {
        @Expose
        @SerializedName("count")
        private String count;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
