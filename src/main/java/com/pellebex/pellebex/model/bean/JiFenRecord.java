/*
 * Plain container for three string values taken from one JiFenRecord JSON object: record, content
 * and date.
 */
package com.pellebex.pellebex.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JiFenRecord {
    @Expose
    @SerializedName("record")
    private String record;
    @Expose
    @SerializedName("content")
    private String content;
    /**
     * date is kept as the raw response text. Sorting on it compares characters, not times.
     */
    @Expose
    @SerializedName("date")
    private String date;

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
