/*
 * Holds one entry's "tid" and "pic" values as strings, each null when its key is missing; there is
 * no list wrapper, so each instance is one entry.
 */
package com.pellebex.pellebex.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookStackADDto {
    @Expose
    @SerializedName("tid")
    private String tid;
    @Expose
    @SerializedName("pic")
    private String pic;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
