/*
 * Maps a payment response whose "data" object holds the values named appid, partnerid, prepayid,
 * package, noncestr, timestamp and sign, all kept as strings. Nothing here builds, checks or
 * changes them, so they reach callers exactly as received. getData is null when "data" is absent.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeiXinPayDto {
    @Expose
    @SerializedName("data")
    private DataBean data;

    public static class DataBean {
        @Expose
        @SerializedName("appid")
        private String appid;
        @Expose
        @SerializedName("partnerid")
        private String partnerid;
        @Expose
        @SerializedName("prepayid")
        private String prepayid;
        @Expose
        @SerializedName("package")
        private String packageX;
        @Expose
        @SerializedName("noncestr")
        private String noncestr;
        /**
         * The timestamp stays a string; nothing here converts it to a number or a time.
         */
        @Expose
        @SerializedName("timestamp")
        private String timestamp;
        @Expose
        @SerializedName("sign")
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
