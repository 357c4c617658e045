/*
 * Adds one more JSON-mapped field, cid, to the entries described by SearchFileDto, so a DataBean
 * carries everything its parent holds plus that id.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DynamicFilekDto {
    public static class DataBean extends SearchFileDto {
        @Expose
        @SerializedName("cid")
        private String cid;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }
    }
}
