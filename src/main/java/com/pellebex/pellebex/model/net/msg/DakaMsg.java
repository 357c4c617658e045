/*
 * Reads the response's "data" object into a nested Result that carries one integer, creditadd,
 * returned through getResult.
 */
package com.pellebex.pellebex.model.net.msg;

import android.volley.msg.Msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DakaMsg extends Msg {
    @Expose
    @SerializedName("data")
    private Result result;

    /**
     * Null when no "data" object was bound.
     */
    public Result getResult() {
        return result;
    }

    public static class Result{
        @Expose
        @SerializedName("creditadd")
        private int creditadd;

        public int getCreditadd() {
            return creditadd;
        }

        public void setCreditadd(int creditadd) {
            this.creditadd = creditadd;
        }
    }
}
