/*
 * Stores one collected page per row, with a generated id, a title and a URL. id has no setter, so
 * other code cannot change it; ORMLite fills it when a row is inserted or read.
 */
package com.pellebex.pellebex.model.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite table of web pages collected on the device.
 */
@DatabaseTable(tableName = "tb_web_collection")
public class WebCollectionItem {
    private static final String FIELD_ID = "id";
    private static final String FIELD_TITLE = "title";
    private static final String FIELD_URL = "url";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private int id;
    @DatabaseField(columnName = FIELD_TITLE)
    private String title;
    @DatabaseField(columnName = FIELD_URL)
    private String url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
