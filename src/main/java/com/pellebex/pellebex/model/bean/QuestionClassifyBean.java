/*
 * Holds one category name, cname, read from the "cname" JSON key.
 */
package com.pellebex.pellebex.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionClassifyBean {
    @Expose
    @SerializedName("cname")
    private String cname;

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
