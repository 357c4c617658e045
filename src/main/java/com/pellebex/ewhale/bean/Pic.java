/*
 * Gson model for one picture entry; @Expose matters only when Gson excludes fields without it.
 */
package com.pellebex.ewhale.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pic {
    @Expose
    @SerializedName("tid")
    public String tid;
    @Expose
    @SerializedName("cid")
    public String cid;
    @Expose
    @SerializedName("imgurl")
    public String imgurl;
    @Expose
    @SerializedName("subject")
    public String subject;

}
