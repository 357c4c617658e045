/*
 * Describes one chapter of a book's text on top of the inherited Book fields: its name, its
 * paragraph position, the start and end positions of its text in the source, the pages it was
 * split into, and a text size. Every member is a plain getter or setter, so nothing is computed or
 * checked here, and callers must keep the start and end positions consistent themselves.
 */
package com.pellebex.ewhale.bean;

import com.pellebex.ewhale.reader.bean.PageBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a Chapter also needs the pageBeans list and each PageBean in it to be
 * Serializable, or writing the object throws NotSerializableException.
 */
public class Chapter extends Book implements Serializable {
    //当前章节的名称
    private String chapterName;
    //当前章节所在文本中的位置
    private int chapterParagraphPosition;
    //当前位置的第一个字在源文本中的位置
    private int chapterBytePositionStart;
    //当前位置的最后一个在源文本中的位置
    private int chapterBytePositionEnd;
    //当前的页面集合
    private List<PageBean> pageBeans;
    private int textSize;

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterParagraphPosition(int chapterParagraphPosition) {
        this.chapterParagraphPosition = chapterParagraphPosition;
    }

    public int getChapterParagraphPosition() {
        return chapterParagraphPosition;
    }

    public void setChapterBytePositionStart(int chapterBytePositionStart) {
        this.chapterBytePositionStart = chapterBytePositionStart;
    }

    public int getChapterBytePositionStart() {
        return chapterBytePositionStart;
    }

    public int getChapterBytePositionEnd() {
        return chapterBytePositionEnd;
    }

    public void setChapterBytePositionEnd(int chapterBytePositionEnd) {
        this.chapterBytePositionEnd = chapterBytePositionEnd;
    }

    public List<PageBean> getPageBeans() {
        return pageBeans;
    }

    public void setPageBeans(List<PageBean> pageBeans) {
        this.pageBeans = pageBeans;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
