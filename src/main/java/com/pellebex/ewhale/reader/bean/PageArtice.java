/*
 * Holds one chapter's text for the reader together with its pages, neighbor ids and first/last
 * flags. The text is converted to bytes once in the constructor, and getLength reports that byte
 * count rather than the character count.
 */
package com.pellebex.ewhale.reader.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PageArtice {

    /**
     * 书籍id
     */
    public String tid;

    /**
     * 在线阅读时文章唯一标示
     */
    public String pathId;

    /**
     * 文章章节ID
     */
    public String chapterId;

    /**
     * 章节名
     */
    private String chapterName;

    /**
     * 文章内容
     */
    private String content;

    /**
     * Filled with getBytes() in the default charset, UTF-8 on Android, so each Chinese character
     * takes 3 bytes and getLength for "第一章" is 9.
     */
    private byte[] contentByte;

    /**
     * 文章中的页
     */
    public List<PageBean> pages = new ArrayList<PageBean>();

    public int index;

    /**
     * 是否第一章
     */
    public boolean isFirstArtice = false;

    /**
     * 是否最后一章
     */
    public boolean isLastArtice = false;

    /**
     * A null, empty or "-1" preId means there is no previous chapter; hasNext applies the same
     * rule to nextId.
     */
    public boolean hasPre() {
        return preId != null && !TextUtils.isEmpty(preId) && !"-1".equals(preId);
    }

    public boolean hasNext() {
        return nextId != null && !TextUtils.isEmpty(nextId) && !"-1".equals(nextId);
    }

    /**
     * content must not be null, since its bytes are taken here; the second constructor leaves
     * pathId null.
     */
    public PageArtice(String tid, String pathId, String chapterId, String chapterName, String content) {
        this.tid = tid;
        this.pathId = pathId;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.content = content;

        contentByte = content.getBytes();
    }

    public PageArtice(String tid, String chapterId, String chapterName, String content) {
        this.tid = tid;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.content = content;

        contentByte = content.getBytes();
    }

    public String getChapterName() {
        return chapterName == null ? "" : chapterName;
    }

    public String getContent() {
        return content;
    }

    public byte[] getContentByte() {
        return contentByte;
    }

    public int getLength() {
        return contentByte.length;
    }

    /**
     * 上一章节ID
     */
    public String preId;

    /**
     * 下一章节ID
     */
    public String nextId;

}
