/*
 * Wraps the "chapters" array of a catalogue answer as a list of Catalogues. @Expose lets
 * GsonHttpConnection's Gson fill it, and a missing key leaves it null.
 */
package com.pellebex.ewhale.reader.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 在线阅读附件的章节目录，每一章有标题和 chapterid
 */
public class FileOnLineCatalogues {
    @Expose
    @SerializedName("chapters")
    private List<Catalogues> chapters;

    public List<Catalogues> getChapters() {
        return chapters;
    }
}
