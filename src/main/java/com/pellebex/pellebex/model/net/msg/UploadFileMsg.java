/*
 * The nested Result is bound to the "data" key and is null when the response has none.
 */
package com.pellebex.pellebex.model.net.msg;

import android.volley.msg.Msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to an image or file upload; "data" holds the stored attachment's id and path.
 */
public class UploadFileMsg extends Msg {

    @Expose
    @SerializedName("data")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Its fields are public, so callers read aid and path directly; both are strings and are null
     * when missing.
     */
    public static class Result {
        @Expose
        @SerializedName("aid")
        public String aid;
        @Expose
        @SerializedName("path")
        public String path;
    }
}
