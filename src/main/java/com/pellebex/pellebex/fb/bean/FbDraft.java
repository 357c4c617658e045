/*
 * Persists a draft as one ORMLite row. The column names are constants that the field annotations
 * share, and the database generates id on insert. Attached file rows are read through a foreign
 * collection. toTiezi turns a stored draft into a Tiezi so a draft can be shown as a post, and the
 * other members are plain accessors.
 */
package com.pellebex.pellebex.fb.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.pellebex.pellebex.topic.bean.Tiezi;

import java.util.Collection;

/**
 * ORMLite table for an unsent post or status kept on the device; its files are FileDraft rows
 * pointing back at it. type is 1 for a post and 2 for a status.
 */
@DatabaseTable(tableName = "tb_fb_draft")
public class FbDraft {
    private static final String FIELD_ID = "id";
    private static final String FIELD_TITLE = "title";
    private static final String FIELD_CONTENT = "content";
    private static final String FIELD_FID = "fid";
    private static final String FIELD_PTYPE = "ptype";
    private static final String FIELD_TYPE = "type";
    private static final String FIELD_TIME = "time";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private int id;
    @DatabaseField(columnName = FIELD_TITLE)
    private String title;
    @DatabaseField(columnName = FIELD_CONTENT)
    private String content;
    @DatabaseField(columnName = FIELD_FID)
    private int fid;
    @DatabaseField(columnName = FIELD_PTYPE)
    private int ptype;
    @DatabaseField(columnName = FIELD_TYPE)
    private int type;
    @DatabaseField(columnName = FIELD_TIME)
    private long time;
    /**
     * With eager = true, ORMLite fills this collection whenever a draft is read, so each query
     * also reads that draft's file rows. On a draft built with new and never read back, the field
     * stays null until setFileDrafts is called.
     */
    @ForeignCollectionField(eager = true)
    private Collection<FileDraft> fileDrafts;

    /**
     * The draft as a post row of the draft list; the post's tid carries the draft id.
     */
    public static Tiezi toTiezi(FbDraft draft) {
        // Only id, fid, title, content and time are copied. ptype, type and the file drafts do not
        // reach the Tiezi.
        Tiezi tiezi = new Tiezi();
        tiezi.setTid(draft.getId());
        tiezi.setFid(draft.getFid());
        tiezi.setSubject(draft.getTitle());
        tiezi.setContent(draft.getContent());
        // The stored time is divided by 1000 and the quotient is turned into a string. Integer
        // division drops the remainder, so a stored time of 5999 becomes "5".
        tiezi.setTime(String.valueOf(draft.getTime() / 1000));
        return tiezi;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Collection<FileDraft> getFileDrafts() {
        return fileDrafts;
    }

    public void setFileDrafts(Collection<FileDraft> fileDrafts) {
        this.fileDrafts = fileDrafts;
    }
}
