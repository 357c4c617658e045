/*
 * Maps one row of the tb_file_draft table through ORMLite: the path of a file that belongs to an
 * FbDraft, plus a flag saying whether it is an image.
 */
package com.pellebex.pellebex.fb.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_file_draft")
public class FileDraft {
    private static final String FIELD_ID = "id";
    private static final String FIELD_PATH = "path";
    private static final String FIELD_IS_IMAGE = "is_image";
    private static final String FB_DRAFT_ID = "fb_draft_id";
    /**
     * generatedId makes the database assign the key on insert, so the field stays 0 until the row
     * is created.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private int id;
    @DatabaseField(columnName = FIELD_PATH)
    private String filePath;
    @DatabaseField(columnName = FIELD_IS_IMAGE)
    private boolean isImage;
    /**
     * Only the draft's id column is stored here. canBeNull lets a file row exist without a draft,
     * and a loaded draft holds just its id until it is refreshed.
     */
    @DatabaseField(columnName = FB_DRAFT_ID, canBeNull = true, foreign = true, foreignColumnName = FIELD_ID)
    private FbDraft fbDraft;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isImage() {
        return isImage;
    }

    public void setImage(boolean image) {
        isImage = image;
    }
}
