/*
 * Holds a task read from JSON and supports diffing through BaseDiffDto. getDiffItemId supplies the
 * id, and getDiffContent joins every field into one comma-separated string. Any field change
 * alters that content string, and a change of id alters the item id. It is Serializable, and its
 * nested Factor is too, so default Java serialization can write the whole object graph.
 */
package com.pellebex.pellebex.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import com.cybetix.bubblelib.utils.diff.BaseDiffDto;

public class TaskBean implements BaseDiffDto, Serializable {
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("apply")
    private String apply;
    @Expose
    @SerializedName("job")
    private String job;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * A nested object holding only fid. It is null when the JSON has no "factor" key.
     */
    @Expose
    @SerializedName("factor")
    private Factor factor;

    /**
     * Must be Serializable because TaskBean is. A non-serializable field here would make Java
     * serialization of TaskBean throw NotSerializableException.
     */
    public static class Factor implements Serializable {
        @Expose
        @SerializedName("fid")
        private String fid;

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getApply() {
        return apply;
    }

    public void setApply(String apply) {
        this.apply = apply;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Factor getFactor() {
        return factor;
    }

    public void setFactor(Factor factor) {
        this.factor = factor;
    }

    /**
     * String.valueOf turns a null id into the text "null", so the method never returns null.
     */
    @Override
    public String getDiffItemId() {
        return String.valueOf(id);
    }

    /**
     * Concatenation writes a null field as "null". For example, icon "a", title "b", description
     * "c", apply "d", job "e", id "7" and a null factor give "a,b,c,d,e,7,null".
     */
    @Override
    public String getDiffContent() {
        return icon + "," + title + "," + description + "," + apply + "," + job + "," + id + "," + factor;
    }
}
