/*
 * Holds the data object of a JSON response, which carries an attachurl and an aid as strings.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PublishFileDto {
    @Expose
    @SerializedName("data")
    private DataBean data;

    public static class DataBean {
        @Expose
        @SerializedName("attachurl")
        private String attachurl;
        @Expose
        @SerializedName("aid")
        private String aid;

        public String getAttachurl() {
            return attachurl;
        }

        public void setAttachurl(String attachurl) {
            this.attachurl = attachurl;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
