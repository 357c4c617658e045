/*
 * Parses a chapter-catalogue response into a list of Catalogues sorted by chapter id. parase first
 * lets the base class set the result code, then walks the data.listdata object, whose entries are
 * keyed objects holding title and chapterid.
 */
package com.pellebex.ewhale.reader.bean;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 章节目录响应：data.listdata 中每个条目包含 title 和 chapterid
 */
public class OnLineCataloguesBean extends ReaderBaseBean {

    @Override
    public void parase() {
        super.parase();

        // A fresh list is made on every call, so after any early return catalogues is empty, never
        // null.
        catalogues = new ArrayList<>();

        if (jsonElement == null) {
            return;
        }

        JsonObject jsonObject = null;
        if (jsonElement.isJsonObject()) {
            JsonObject data = jsonElement.getAsJsonObject();
            JsonElement listData = data.get("listdata");
            if (listData != null && listData.isJsonObject()) {
                jsonObject = listData.getAsJsonObject();
            }
        }

        // A non-object data, or a missing or non-object listdata, ends here with no entries; a
        // null data has already returned above.
        if (jsonObject == null) {
            return;
        }

        for (Map.Entry<String, JsonElement> element : jsonObject.entrySet()) {
            JsonElement jsonE = element.getValue();
            // Entries whose value is not an object are skipped; the entry's map key is kept in
            // key.
            if (jsonE != null && jsonE.isJsonObject()) {
                JsonObject jsonObject1 = jsonE.getAsJsonObject();
                Catalogues catalogues1 = new Catalogues();
                catalogues1.key = element.getKey();
                //章节标题
                catalogues1.title = jsonObject1.get("title").getAsString();
                //文章ID
                catalogues1.chapterid = jsonObject1.get("chapterid").getAsString();

                catalogues.add(catalogues1);
            }
        }

        //根据chapterid排序
        Collections.sort(catalogues, new Comparator<Catalogues>() {
            @Override
            public int compare(Catalogues o1, Catalogues o2) {
                // Ids that are not integers count as 1, so ids "12", "3" and "x" sort as x, 3, 12.
                int first = 1;
                try {
                    first = Integer.parseInt(o1.chapterid);
                } catch (Exception e) {
                }
                int second = 1;
                try {
                    second = Integer.parseInt(o2.chapterid);
                } catch (Exception e) {
                }
                return first - second;
            }
        });
    }

    /**
     * 在线章节目录列表
     */
    public List<Catalogues> catalogues;

    @SerializedName("data")
    @Expose
    private JsonElement jsonElement;
}
