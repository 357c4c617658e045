package com.pellebex.pellebex.fb.bean;

import com.google.gson2.annotations.Expose;
import com.google.gson2.annotations.SerializedName;
import java.util.List;

public class FbDraft {
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("fileDrafts")
    private List<FileDraft> fileDrafts;
    @Expose
    @SerializedName("fid")
    private int fid;
    @Expose
    @SerializedName("ptype")
    private int ptype;
    @Expose
    @SerializedName("time")
    private long time;
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("id")
    private int id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<FileDraft> getFileDrafts() {
        return fileDrafts;
    }

    public void setFileDrafts(List<FileDraft> fileDrafts) {
        this.fileDrafts = fileDrafts;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getPtype() {
        return ptype;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
