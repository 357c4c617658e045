/*
 * One chapter of online text, read from the "page" and "content" keys. Both fields carry @Expose,
 * so GsonHttpConnection's Gson fills them.
 */
package com.pellebex.ewhale.reader.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 在线阅读的一章正文，page 是章节序号，从1开始
 */
public class ArticleDetail {
    @Expose
    @SerializedName("page")
    private int page;
    @Expose
    @SerializedName("content")
    private String content;

    public int getPage() {
        return page;
    }

    public String getContent() {
        return content;
    }
}
