/*
 * Holds one book-list record read from or written to JSON by Gson. Each field is bound to the JSON
 * key named in its annotation, and @Expose marks it for Gson setups that handle only exposed
 * fields. Values pass through plain getters and setters with no checks, so any of them may be
 * null.
 */
package com.pellebex.pellebex.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import com.pellebex.ewhale.bean.Pic;

public class BookList {
    /**
     * This field is public and has no accessor, so callers read and write it directly.
     */
    @Expose
    @SerializedName("pic")
    public List<Pic> pic;
    @Expose
    @SerializedName("cid")
    private String cid;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("desc")
    private String desc;
    @Expose
    @SerializedName("imageList")
    private List<String> imageList;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this object.
     */
    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
