/*
 * Reads the integer "credit" from the response's "data" object through the private nested Credit.
 */
package com.pellebex.pellebex.model.net.msg;

import android.volley.msg.Msg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyJiFenMsg extends Msg{

    @Expose
    @SerializedName("data")
    private Credit credit;

    /**
     * Returns 0 when no "data" object was bound.
     */
    public int getCredit() {
        if(this.credit != null){
            return credit.credit;
        }
        return 0;
    }

    private class Credit{

        @Expose
        @SerializedName("credit")
        private int credit;
    }
}
