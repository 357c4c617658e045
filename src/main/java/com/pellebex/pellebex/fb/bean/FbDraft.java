package com.pellebex.pellebex.fb.bean;

import java.util.List;

public class FbDraft {
    private String content;
    private List<FileDraft> fileDrafts;
    private int fid;
    private int ptype;
    private long time;
    private int type;
    private String title;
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
