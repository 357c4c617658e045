/*
 * Maps a phone-binding response that can carry authmobile in two places, at the top level and
 * inside "data", plus an errorCode string. The two authmobile fields are read separately and never
 * copied into each other, so callers must choose which one to check. Either one is null when its
 * key is absent.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThridBindPhoneDto {
    @Expose
    @SerializedName("authmobile")
    private String authmobile;
    @Expose
    @SerializedName("data")
    private DataBean data;
    @Expose
    @SerializedName("errorCode")
    private String errorCode;

    public static class DataBean {
        @Expose
        @SerializedName("authmobile")
        private String authmobile;

        public String getAuthmobile() {
            return authmobile;
        }

        public void setAuthmobile(String authmobile) {
            this.authmobile = authmobile;
        }
    }

    public String getAuthmobile() {
        return authmobile;
    }

    public void setAuthmobile(String authmobile) {
        this.authmobile = authmobile;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
